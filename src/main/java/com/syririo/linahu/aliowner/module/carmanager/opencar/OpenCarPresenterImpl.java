/*
 * Sends the vehicle-detail and open-vehicle requests and reports results back through the attached
 * OpenCarContractView. Each request wraps the vehicle id as {"id": vehicleId} and sends it with
 * the session token. It then runs through the result and scheduler transformers, and its observer
 * is registered with the view for disposal. A successful open triggers the view's refreshDetail,
 * which calls loadDetail again without the loading state.
 */
package com.syririo.linahu.aliowner.module.carmanager.opencar;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.VehicleDetail;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

public class OpenCarPresenterImpl implements OpenCarPresenter {
    /**
     * Set by attachView and dereferenced by both request methods, so it must be attached before
     * either runs.
     */
    OpenCarContractView view;

    @Override
    public void openCar(int vehicleId) {
        // Shows a blocking dialog for the open action; hideLoading dismisses it on success and on
        // error alike.
        view.showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", vehicleId);
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                ToastUtil.show("开启成功");
                // Reloads the details so the status text, the button state and the remaining count
                // reflect the open.
                view.refreshDetail();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        ApiClient.getService().openVehicle(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        // Lets the view's composite dispose this request when the page is destroyed.
        view.addDisposable(observer);
    }

    @Override
    public void attachView(OpenCarContractView view) {
        this.view = view;
    }

    @Override
    public void loadDetail(boolean show,int vehicleId) {
        // Only the first load shows the full-page loading state; the refresh after opening passes
        // false so the current content stays visible.
        if (show) {
            view.showLoading();
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", vehicleId);
        BaseResourceObserver<VehicleDetail> observer = new BaseResourceObserver<VehicleDetail>() {
            @Override
            public void onNext(VehicleDetail vehicleDetail) {
                view.showContentView();
                view.showVehicleDetail(vehicleDetail);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ApiException exception = (ApiException) e;
                // Error code 1002 shows the error view; every other code shows the empty view.
                if (exception.getCode() == 1002) {
                    view.showErrorView();
                } else {
                    view.showEmptyView();
                }
                Log.e("getData", exception.getMsg());
            }
        };
        ApiClient.getService().getVehicleDetail(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable(observer);
    }
}
