/*
 * Lists the user's saved addresses, fetched from the API, under a MultipleStatusView that switches
 * between loading, empty, error, no-network and content states. A row tap reports its position
 * through the adapter listener. The toolbar's confirm button packs that address into JSON and
 * returns it to the caller with result code 99. A delete tap asks for confirmation, calls the
 * delete endpoint, then reloads the list without the full-screen loading state. Every subscription
 * goes into one CompositeDisposable, which is disposed in onDestroy.
 */
package com.syririo.linahu.aliowner.module.order.makeup.historyaddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.bean.WorkAddress;
import com.syririo.linahu.aliowner.module.order.makeup.historyaddress.adapter.HistoryAddressAdapter;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HistoryAddressActivity extends BaseActivitySimple {


    /**
     * Both views are filled by ButterKnife.bind in onCreate through
     * HistoryAddressActivity_ViewBinding.
     */
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.rcv_address)
    RecyclerView rcv_address;

    /**
     * The launching intent, reused to carry the picked address back in setResult.
     */
    Intent intent;

    /**
     * The last list the server returned. It is the same list handed to the adapter, so adapter
     * positions index straight into it.
     */
    List<WorkAddress> addresses;
    HistoryAddressAdapter adapter;

    CompositeDisposable disposables;
    /**
     * -1 means nothing is picked. onItemSelected sets it, and setAddresses puts it back to -1.
     */
    int selectedPosition = -1;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_address);
        // Binding must come before initView, which uses the bound views straight away.
        ButterKnife.bind(this);
        context = this;
        initView();
    }

    public void initView() {
        intent = getIntent();

        ToolBarHelper.ToolBar bar = ToolBarHelper.createToolBar(getWindow().getDecorView());
        bar.setTitle("历史地址");
        bar.setBackClickListener(v -> finish());
        bar.setRightButton("确定", v -> {
            // Guards addresses.get below: without a pick there is no valid index.
            if (selectedPosition == -1) {
                ToastUtil.show("请选择地址");
                return;
            }
            WorkAddress addresse = addresses.get(selectedPosition);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("prov", addresse.getProvince());
            jsonObject.addProperty("city", addresse.getCity());
            jsonObject.addProperty("dist", addresse.getArea());
            jsonObject.addProperty("address", addresse.getAddress());
            // The "getTitle" key gets the same street address as "address".
            jsonObject.addProperty("getTitle", addresse.getAddress());
            jsonObject.addProperty("latitude", addresse.getLatitude());
            jsonObject.addProperty("longitude", addresse.getLongitude());
            jsonObject.addProperty("location", addresse.getLocation());

            Bundle bundle = new Bundle();
            bundle.putString("addressInfo", jsonObject.toString());
            intent.putExtras(bundle);
            // The caller has to test for result code 99, not RESULT_OK, to read the "addressInfo"
            // extra.
            setResult(99, intent);
            finish();
        });

        disposables = new CompositeDisposable();
        adapter = new HistoryAddressAdapter();
        rcv_address.setLayoutManager(new LinearLayoutManager(this));
        rcv_address.setAdapter(adapter);
        adapter.setOnItemActionListener(new HistoryAddressAdapter.OnItemActionListener() {
            @Override
            public void onItemSelected(int position) {
                selectedPosition = position;
            }

            @Override
            public void onDeleteClick(int id) {
                ConfirmDialog confirmDialog = new ConfirmDialog(context, "确定", "取消", false);
                confirmDialog.setTitle("您确定要删除该条记录吗？");
                confirmDialog.setListener(view -> {
                    // Only the confirm button deletes; any other click in the dialog does nothing
                    // here.
                    if (view.getId() == R.id.tv_sure) {
                        deleteAddress(id);
                    }
                });
                confirmDialog.show();

            }
        });
        // The first load passes true so the status view shows its loading state until the response
        // arrives.
        loadAddresses(true);

        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAddresses(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending responses from touching views after the screen is gone.
        disposables.dispose();
    }

    public void deleteAddress(int id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        // hideLoading is called in both onNext and onError, so the dialog closes on either
        // outcome.
        showLoading();
        Observable observable = ApiClient.getInstance().deleteAddress(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                hideLoading();
                ToastUtil.show("删除成功");
                // After a delete the list is fetched again, and setAddresses clears the pick.
                loadAddresses(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        };
        observable.subscribe(observer);
        // The cast relies on BaseResourceObserver also being a Disposable, so the call is
        // cancelled together with the others in onDestroy.
        disposables.add((Disposable) observer);
    }

    public void setAddresses(List<WorkAddress> addresses) {
        this.addresses = addresses;
        // A new list may be shorter, so an old index could point past its end or at a different
        // address.
        selectedPosition = -1;
        adapter.setData(addresses);
        updateEmptyState();
    }

    private void updateEmptyState() {
        // The empty view shows when the adapter holds no rows, including after the last address is
        // deleted.
        if (adapter.getItemCount() == 0) multiple_status_view.showEmpty();
        else multiple_status_view.showContent();
    }

    /**
     * loading true shows the full-screen loading state. false keeps the current rows visible while
     * refreshing, as after a delete.
     */
    public void loadAddresses(boolean loading) {
        if (loading) {
            multiple_status_view.showLoading();
        }
        Observable observable = ApiClient.getInstance().getAddresses(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<List<WorkAddress>>() {
            @Override
            public void onNext(List<WorkAddress> addresses) {
                setAddresses(addresses);
            }

            @Override
            public void onError(Throwable e) {
                // Code 1002 shows the no-network page, and every other code shows the error page.
                // A 401 also starts the auth flow, on top of the error page.
                ApiException ex = (ApiException) e;
                if (ex.getCode() == 1002) {
                    multiple_status_view.showNoNetwork();
                } else {
                    multiple_status_view.showError();
                }
                if (ex.getCode() == 401) {//登录过期
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData", ex.getMsg());
            }
        };
        observable.subscribe(observer);
        disposables.add((Disposable) observer);
    }

}
