/*
 * Lets the user add one more driver to an order. initData reads the order id, vehicle type and
 * current drivers from the launching intent, then shows the current names, sets up the toolbar and
 * list, and asks the presenter for candidates. The presenter reports back through the
 * AddDriverView methods here, which switch the MultipleStatusView between loading, content, empty,
 * no-network and error. Tapping a row records its position through the adapter listener, and the
 * toolbar's confirm button submits the driver at that position.
 */
package com.syririo.linahu.aliowner.module.order.driver.add;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.DriverWithAdd;
import com.syririo.linahu.aliowner.module.order.driver.add.adapter.AddDriverWithOrderAdapter;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddDriverWithOrderView extends BaseActivityView<AddDriverView> implements AddDriverView {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.tv_drivers)
    TextView tvDrivers;
    @BindView(R.id.rcv_driver)
    RecyclerView rcv_driver;


    AddDriverWithOrderAdapter adapter;
    CompositeDisposable disposables;
    /**
     * -1 means nothing is chosen. Only the adapter listener changes it, and submitDriver refuses
     * to send while it is -1.
     */
    int selectedPosition = -1;

    AddDriverPresenter presenter;
    long orderId;
    String vehicleType;
    /**
     * Intent extras as a JsonObject, holding orderId, vehicleType and drivers; drivers is a string
     * of JSON text for an array of objects with userName.
     */
    JsonObject params;

    public AddDriverWithOrderView(Activity activity, AddDriverPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_driver_with_order;
    }

    @Override
    protected void initData() {
        super.initData();
        params = IntentHelper.from(getActivity()).get(JsonObject.class);
        // JsonObject.get returns null for a missing key, so each of these three keys must be
        // present.
        orderId = params.get("orderId").getAsLong();
        vehicleType = params.get("vehicleType").getAsString();
        String drives = params.get("drivers").getAsString();
        // The drivers value is itself JSON text, so it is parsed a second time into an array.
        JsonArray array = new JsonParser().parse(drives).getAsJsonArray();
        // comma-separated names of the drivers already on the order
        String drivesName="";
        for (int i=0;i<array.size();i++){
            JsonObject object = array.get(i).getAsJsonObject();
            String userName = object.get("userName").getAsString();
            drivesName+=userName+",";
        }
        // Drops the trailing comma, e.g. "A,B," becomes "A,B". An empty array leaves "".
        tvDrivers.setText("该笔订单当前驾驶员为："+drivesName.substring(0,Math.max(drivesName.length()-1,0)));
        // Created here, so onDestroy depends on initData having run.
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar=ToolBarHelper.create(getRootView());
        toolBar.setBackListener(v -> getActivity().finish());
        toolBar.setSureListener(v -> submitDriver());
        toolBar.setTitle("新增驾驶员");

        rcv_driver.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new AddDriverWithOrderAdapter();
        // No row is checked until the user taps one, so submitting without a tap is refused.
        adapter.setSelectedPosition(-1);
        adapter.setSkillName(vehicleType);

        rcv_driver.setAdapter(adapter);

        // The vehicle type string is turned into a code by OwnerHelper.vehicleTypeCode for the
        // request, while the adapter gets the raw string as its skill name.
        presenter.getDrivers(true, orderId,OwnerHelper.vehicleTypeCode(vehicleType));

        adapter.setListener(new AddDriverWithOrderAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                selectedPosition = position;
            }
        });

        // Retry repeats the first load with the same order and vehicle type and shows the loading
        // state again.
        multiple_status_view.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getDrivers(true, orderId,OwnerHelper.vehicleTypeCode(vehicleType));

            }
        });
    }

    @Override
    public AddDriverView getView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every request registered through addDisposable, so no callback reaches a
        // finished page.
        disposables.dispose();
    }

    public void submitDriver() {
        if (selectedPosition == -1) {
            ToastUtil.show("请选择驾驶员");
            return;
        }
        // The body is {"id": orderId, "driver": chosen driver's id}; for example, selectedPosition
        // 1 sends the id of the second entry in drivers.
        JsonObject object = new JsonObject();
        object.addProperty("id",orderId);
        object.addProperty("driver",drivers.get(selectedPosition).getId());

        presenter.addDriver(object);
    }

    /**
     * Last list from showDrivers. submitDriver indexes it with selectedPosition, which lines up
     * with the adapter's rows because both hold the same list.
     */
    private List<DriverWithAdd> drivers;

    @Override
    public void showLoading() {
        multiple_status_view.showLoading();
    }

    @Override
    public void hideLoadingDialog() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public void showLoadingDialog() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void showDrivers(List<DriverWithAdd> drivers) {
        this.drivers = drivers;
        adapter.setData(drivers);
        refreshEmptyState();
    }

    /**
     * Runs after each new list: no items shows the empty page, otherwise the content.
     */
    private void refreshEmptyState() {
        if (adapter.getItemCount() == 0) {
            multiple_status_view.showEmpty();
        } else{
            multiple_status_view.showContent();
        }
    }

    @Override
    public void showNoNetwork() {
        multiple_status_view.showNoNetwork();
    }

    @Override
    public void addDisposable(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void finishPage() {
        getActivity().finish();
    }

    @Override
    public void showError() {
        multiple_status_view.showError();
    }
}
