/*
 * Presenter that fetches the owner's drivers for a vehicle type and submits driver assignments,
 * reporting each result to the attached view. Both requests carry the session token and pass
 * through handleResult and the shared schedulers. Each registers its observer with the view
 * through addDisposable, which lets the view dispose it on teardown. attachView must be called
 * before either request, because both dereference view.
 */
package com.syririo.linahu.aliowner.module.carmanager.driver;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.DriverWithDistribute;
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

public class DistributeDriverPresenterImpl implements DistributeDriverPresenter {

    /**
     * Assigned only in attachView.
     */
    DistributeDriverMvpView view;

    /**
     * Shows a dialog and sends params to distributeDriver. On success it hides the dialog, shows a
     * toast and calls onAssignSuccess. On failure it only hides the dialog, leaving the screen
     * open with the same selection.
     */
    @Override
    public void assignDriver(JsonObject params) {
        view.showProgressDialog();
        Observable<String> observable = ApiClient.getService().distributeDriver(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String o) {
                view.hideProgress();
                ToastUtil.show("分配成功");
                view.onAssignSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void attachView(DistributeDriverMvpView view) {
        this.view = view;
    }

    @Override
    public void loadDrivers(boolean isShowProgress,int type) {
        JsonObject params = new JsonObject();
        params.addProperty("vehicleType",type);
        if (isShowProgress) {
            view.showLoading();
        }
        Observable<List<DriverWithDistribute>> observable = ApiClient.getService().listOwnerDrivers(UserSession.getToken(), params).compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<DriverWithDistribute>> driverObserver = new BaseResourceObserver<List<DriverWithDistribute>>() {
            @Override
            public void onNext(List<DriverWithDistribute> drivers) {
                view.showDrivers(drivers);

            }

            @Override
            public void onError(Throwable e) {
                ApiException exception = (ApiException) e;
                // 1002 means there is no network, so the no-network state is shown rather than the
                // error state.
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                // This check runs after the state has been chosen, so code 401 first shows the
                // error state and then calls startAuthFlow.
                if (exception.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
                // Logs the server message under the tag "getData" for every failure code.
                Log.e("getData", exception.getMsg());

            }
        };
        observable.subscribe(driverObserver);
        view.addDisposable(driverObserver);
    }
}
