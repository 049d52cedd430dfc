/*
 * Calls the backend for the price application screen and reports back through the attached
 * contract view. loadPriceApplies sends a paged, filtered query and passes the total page count
 * and then the list to the view, or an error or no-network state if it fails. auditPrice sends an
 * approve or reject body while a progress dialog is shown, and reloads on success. Both register
 * their observer with the view, so disposal follows the view's lifetime.
 */
package com.syririo.linahu.aliowner.module.ally.price.audit.ally;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.VehiclePriceWithApply;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

import java.util.List;

public class VehiclePriceAllyApplyModelImpl implements VehiclePriceAllyApplyModel {
    /**
     * Must be set through setView before either request method runs, because both use it at once.
     */
    private VehiclePriceAllyApplyContractView view;

    @Override
    public void setView(VehiclePriceAllyApplyContractView view) {
        this.view = view;
    }

    @Override
    public void loadPriceApplies( boolean showLoading, int pageNo, int pageSize, int auditState) {
        if (showLoading) view.showLoading();
        JsonObject params = new JsonObject();
        params.addProperty("page", pageNo + "");
        params.addProperty("pageSize", pageSize + "");
        // All values are sent as strings, and a filter of -1 becomes an empty auditState. For
        // example, page 2 with no filter sends page "2", pageSize "20", auditState "".
        params.addProperty("auditState", (auditState == -1 ? "" : auditState + ""));

        Observable observable = ApiClient.getService().getAllyPriceApplyList(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver disposableObserver = new BaseResourceObserver<ListResponse<VehiclePriceWithApply>>() {
            @Override
            public void onNext(ListResponse<VehiclePriceWithApply> response) {
                // The total is stored before the list is shown, so the view's load-more check uses
                // the count from this response.
                view.setTotalPage(response.getTotalPage());
                List<VehiclePriceWithApply> bsAllys = response.getList();
                view.showList(bsAllys);
            }

            @Override
            public void onError(Throwable e) {
                // Stops both spinners and steps the page back before the status view changes.
                view.finishRefreshing();
                ApiException error = (ApiException) e;
                // Code 1002 shows the no-network view instead of the error view; 401 also starts
                // the auth flow after the error view is shown.
                if(error.getCode() == 1002){
                    view.showNoNetwork();
                }else {
                    view.showError();
                }
                if (error.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }

                Log.e("getData", error.getMsg());
            }
        };

        observable.subscribe(disposableObserver);
        // Added to the view's CompositeDisposable so that releaseResources cancels a request still
        // in flight.
        view.addDisposable(disposableObserver);

    }

    @Override
    public void auditPrice(JsonObject params) {
        view.showLoadingDialog();// 显示加载对话框

        Observable observable = ApiClient.getService().auditVehiclePriceApply(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver disposableObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                // On success it reloads page 1 without the full-screen loading state, so the
                // audited row shows its new state.
                view.dismissLoadingDialog(); // 关闭加载对话框
                ToastUtil.show("操作成功");
                view.reloadData();// 重新加载数据

            }

            @Override
            public void onError(Throwable e) {
                // Runs the base observer's error handling, then closes the dialog; nothing is
                // reloaded on failure.
                super.onError(e);
                view.dismissLoadingDialog(); // 关闭加载对话框
            }
        };
        observable.subscribe(disposableObserver);
        view.addDisposable(disposableObserver);

    }
}
