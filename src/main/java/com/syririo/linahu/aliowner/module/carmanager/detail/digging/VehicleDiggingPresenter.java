/*
 * Presenter for a vehicle detail screen that sends detail, payment, status, delete and monitor
 * requests and routes each reply back to the attached view. Each request method builds an
 * Observable from ApiClient's service with the session token and passes it through
 * ResponseTransformer.handleResult and the shared scheduler transformer. It then subscribes a
 * BaseResourceObserver and hands that observer to the view through addSubscription. Every error
 * handler calls super.onError before updating the view. Most success handlers hide the progress
 * dialog and then call one view callback.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.digging;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.MonitorInfo;
import com.syririo.linahu.aliowner.bean.VehicleDigging;
import com.syririo.linahu.aliowner.bean.WeChatPay;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

import java.util.List;

public class VehicleDiggingPresenter implements CarDetailWJJPresenter {


    /**
     * Set only by attachView. Every request method dereferences it, so attachView must run first
     * or the call throws NullPointerException.
     */
    CarDetailWJJMvpView view;

    /**
     * Fetches the detail from getDiggingVehicleDetail. The progress indicator appears only when
     * isShowProgress is true, so a silent refresh can pass false. On success the view switches to
     * content and receives the VehicleDigging; on failure it switches to the no-network state or
     * the error state.
     */
    @Override
    public void loadCarDetail(boolean isShowProgress, JsonObject params) {
        if (isShowProgress) {
            view.showProgress();
        }
        // After handleResult the stream is typed as VehicleDigging, so onNext receives the parsed
        // payload rather than the raw response.
        Observable<VehicleDigging> observable = ApiClient.getService().getDiggingVehicleDetail(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<VehicleDigging> vehicleDetailObserver = new BaseResourceObserver<VehicleDigging>() {
            @Override
            public void onNext(VehicleDigging vehicleDetail) {
                view.showContent();
                view.showCarDetail(vehicleDetail);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The cast lets the handler read the code and message that choose the view state
                // and the log text.
                ApiException exception = (ApiException) e;
                // Code 1002 gets the no-network state; any other code gets the error state.
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                // Logs the server message under the tag "getData", whichever state was shown.
                Log.e("getData", exception.getMsg());

            }
        };
        // Subscribing starts the request. The observer, which is also a Disposable, is then handed
        // to the view together with the other observers.
        observable.subscribe(vehicleDetailObserver);
        view.addSubscription(vehicleDetailObserver);
    }

    /**
     * Sends params to requestWeChatPay behind a progress dialog and passes the WeChatPay result to
     * showPayInfo. On failure it only hides the dialog, so the view keeps its current content.
     */
    @Override
    public void requestPay(JsonObject params) {
        view.showProgressDialog();
        Observable<WeChatPay> observable = ApiClient.getService().requestWeChatPay(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<WeChatPay> vehicleDetailObserver = new BaseResourceObserver<WeChatPay>() {
            @Override
            public void onNext(WeChatPay weChatPay) {
                view.hideProgress();
                view.showPayInfo(weChatPay);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
        };
        observable.subscribe(vehicleDetailObserver);
        view.addSubscription(vehicleDetailObserver);
    }

    /**
     * Sends params to changeVehicleStatus. On success it hides the dialog, shows a fixed toast and
     * then calls onModifySuccess.
     */
    @Override
    public void modifyCarInfo(JsonObject params) {
        view.showProgressDialog();
        Observable<String> updateCarObservable = ApiClient.getService().changeVehicleStatus(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> carObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String o) {
                view.hideProgress();
                ToastUtil.show("修改成功");
                view.onModifySuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();

            }

        };
        updateCarObservable.subscribe(carObserver);
        view.addSubscription(carObserver);
    }

    /**
     * Posts params to payEquipmentByAlipay and forwards the returned string unchanged to
     * showUpdateResult.
     */
    @Override
    public void updateCarStatus(JsonObject params) {
        view.showProgressDialog();
        Observable<String> updateCarObservable = ApiClient.getService().payEquipmentByAlipay(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> carObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String o) {
                view.hideProgress();
                view.showUpdateResult(o);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
        };
        updateCarObservable.subscribe(carObserver);
        view.addSubscription(carObserver);
    }

    /**
     * Posts params to payEquipmentByWallet. Its failure path also calls onDeleteError before
     * hiding the dialog, which no other error handler in this class does.
     */
    @Override
    public void deleteCar(JsonObject params) {
        view.showProgressDialog();
        Observable<String> updateCarObservable = ApiClient.getService().payEquipmentByWallet(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> carObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String o) {

                view.hideProgress();
                view.onDeleteSuccess();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onDeleteError();
                view.hideProgress();

            }
        };
        updateCarObservable.subscribe(carObserver);
        view.addSubscription(carObserver);
    }

    /**
     * Posts params to updateVehicleInfo. The success path matches modifyCarInfo exactly: the same
     * toast, then onModifySuccess.
     */
    @Override
    public void applyQrCode(JsonObject params) {
        view.showProgressDialog();
        Observable<String> updateCarObservable = ApiClient.getService().updateVehicleInfo(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> carObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String o) {

                view.hideProgress();
                ToastUtil.show("修改成功");
                view.onModifySuccess();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();

            }
        };
        updateCarObservable.subscribe(carObserver);
        view.addSubscription(carObserver);
    }

    @Override
    public void attachView(CarDetailWJJMvpView view) {
        this.view = view;
    }

    /**
     * Posts params to the deleteCar endpoint. On success it shows a toast and switches the view to
     * showBrokenState.
     */
    @Override
    public void onCarInfoEmpty(JsonObject params) {
        view.showProgressDialog();
        Observable<String> emptyObservable = ApiClient.getService().deleteCar(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> emptyObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                ToastUtil.show("删除成功");
                view.showBrokenState();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
        };
        emptyObservable.subscribe(emptyObserver);
        view.addSubscription(emptyObserver);
    }

    /**
     * Fetches the monitor list for licenseId without showing any progress of its own. It still
     * calls hideProgress on both outcomes and passes the list to showMonitors.
     */
    @Override
    public void loadMonitors(int licenseId) {
        Observable<List<MonitorInfo>> monitorObservable = ApiClient.getService().getMonitorList(UserSession.getToken(),licenseId)
                .compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<MonitorInfo>> monitorObserver = new BaseResourceObserver<List<MonitorInfo>>() {
            @Override
            public void onNext(List<MonitorInfo> s) {
                view.hideProgress();
                view.showMonitors(s);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
        };
        monitorObservable.subscribe(monitorObserver);
        view.addSubscription(monitorObserver);
    }
}
