/*
 * Each method builds one request with the session token and runs it through ResponseTransformer
 * and the shared schedulers into a BaseResourceObserver that goes to the view's disposables.
 * loadDriverInfo drives the status view, while renew, dismiss and invite share send, which wraps
 * the request in the progress dialog and reports success with its own message. loadInviteWeights
 * also uses the progress dialog and opens the invite dialog only when the owner has tonnages to
 * offer. attachView must come first, as every callback goes through the view field.
 */
package com.syririo.linahu.aliowner.module.driver.info;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.DriverInfo;
import com.syririo.linahu.aliowner.bean.Weight;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.Response;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import java.util.List;

import io.reactivex.Observable;

public class DriverInfoPresenterImpl implements DriverInfoPresenter {

    DriverInfoContractView view;

    @Override
    public void attachView(DriverInfoContractView view) {
        this.view = view;
    }

    @Override
    public void loadDriverInfo(boolean loading, JsonObject params) {
        // Reloads after an action pass false, so the shown driver stays on screen instead of being
        // replaced by the loading state.
        if (loading) {
            view.showLoading();
        }
        BaseResourceObserver<DriverInfo> observer = new BaseResourceObserver<DriverInfo>() {
            @Override
            public void onNext(DriverInfo driverInfo) {
                view.showDriverInfo(driverInfo);
            }

            @Override
            public void onError(Throwable t) {
                // Unlike the action observers this one does not call super.onError, so a failure
                // shows only through the status view: 1002 gives no network, any other code the
                // error page, and a 401 also starts the auth flow.
                ApiException e = (ApiException) t;
                if (e.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                if (e.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
            }
        };
        ApiClient.getApi().getDriverDetails(UserSession.getToken(), params)
                .compose(ResponseTransformer.<DriverInfo>handleResult())
                .compose(RxSchedulers.getInstance().<DriverInfo>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void continueContract(JsonObject params) {
        // The message given here is what onActionSuccess toasts before the driver is reloaded.
        send(ApiClient.getApi().continueDriverContract(UserSession.getToken(), params), "续约成功");
    }

    @Override
    public void dismissDriver(JsonObject params) {
        send(ApiClient.getApi().dismissDriver(UserSession.getToken(), params), "解聘成功");
    }

    @Override
    public void inviteDriver(JsonObject params) {
        send(ApiClient.getApi().inviteDriver(UserSession.getToken(), params), "邀请发送成功");
    }

    @Override
    public void loadInviteWeights(JsonObject params) {
        view.showProgress();
        BaseResourceObserver<List<Weight>> observer = new BaseResourceObserver<List<Weight>>() {
            @Override
            public void onNext(List<Weight> weights) {
                view.hideProgress();
                // An empty list ends here with a toast, so the dialog never opens without a
                // tonnage to choose.
                if (weights.isEmpty()) {
                    ToastUtil.show("您还没有可以邀请该驾驶员驾驶的车辆");
                } else {
                    view.showInviteDialog(weights);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first; the progress dialog is closed on
                // both outcomes.
                super.onError(e);
                view.hideProgress();
            }
        };
        ApiClient.getApi().listOwnerEntryTonnages(UserSession.getToken(), params)
                .compose(ResponseTransformer.<List<Weight>>handleResult())
                .compose(RxSchedulers.getInstance().<List<Weight>>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    /**
     * Shared by the three actions: the response body is ignored and only success matters; on
     * failure the base error handling runs and the dialog closes with no reload.
     */
    private void send(Observable<Response<String>> request, String success) {
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                view.onActionSuccess(success);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
        };
        request.compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
