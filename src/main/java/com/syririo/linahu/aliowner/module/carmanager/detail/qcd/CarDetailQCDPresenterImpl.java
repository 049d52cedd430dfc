/*
 * Runs each car-detail request for the QCD view. A method first shows a progress or loading state,
 * then sends the session token and its argument through ApiClient's service. It composes the reply
 * with ResponseTransformer.handleResult and the RxSchedulers transformer, and subscribes a
 * BaseResourceObserver that reports the outcome to the view. That observer is then handed to the
 * view through bindDisposable. All methods share the single view field, so attachView must run
 * before any request method, or the first view call throws NullPointerException.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.qcd;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.MonitorInfo;
import com.syririo.linahu.aliowner.bean.VehicleTruck;
import com.syririo.linahu.aliowner.bean.WeChatPay;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

import java.util.List;

public class CarDetailQCDPresenterImpl implements CarDetailQCDPresenter {
    /**
     * Set only by attachView. Callbacks read this field when the reply arrives, not when the
     * request is sent, so replies to earlier requests reach whichever view is attached at that
     * moment.
     */
    CarDetailQCDMvpView view;

    @Override
    public void loadCarDetail(boolean isFirst, JsonObject jsonObject) {
        // Only a first load asks for the loading state. With isFirst false the request goes out
        // with nothing shown, and success still calls showContent and then showCarDetail.
        if (isFirst) {
            view.showLoading();
        }

        // handleResult narrows the reply to a VehicleTruck stream, which the RxSchedulers
        // transformer then wraps. Both run before subscribe, so onNext receives the payload type
        // directly.
        Observable<VehicleTruck> observable = ApiClient.getService().getTruckVehicleDetail(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<VehicleTruck> resourceObserver =
                new BaseResourceObserver<VehicleTruck>() {
                    @Override
                    public void onNext(VehicleTruck vehicleTruck) {
                        // The state switch comes before the data, on first loads and reloads
                        // alike.
                        view.showContent();
                        view.showCarDetail(vehicleTruck);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, and only then does the
                        // view pick an error state from the ApiException code.
                        super.onError(e);
                        ApiException exception = (ApiException) e;
                        // Code 1002 gets the no-network state; every other failure shows the
                        // generic load error.
                        if (exception.getCode() == 1002) {
                            view.showNoNetwork();
                        } else {
                            view.showLoadFailed();
                        }
                        Log.e("getData", exception.getMsg());
                    }
                };

        // subscribe starts the request. The observer is itself a Disposable, so binding it
        // afterwards gives the view a handle to dispose of this request.
        observable.subscribe(resourceObserver);
        view.bindDisposable(resourceObserver);
    }

    @Override
    public void requestPay(JsonObject jsonObject) {
        // Every write request opens with showProgress and closes with hideLoading, on success and
        // on error alike.
        view.showProgress();
        Observable<WeChatPay> observable = ApiClient.getService().requestWeChatPay(UserSession.getToken(), jsonObject).compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<WeChatPay> resourceObserver = new BaseResourceObserver<WeChatPay>() {
            @Override
            public void onNext(WeChatPay weChatPay) {
                view.hideLoading();
                // The pay info goes to the view exactly as returned, with no checks here.
                view.showPayInfo(weChatPay);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribe(resourceObserver);
        view.bindDisposable(resourceObserver);
    }

    @Override
    public void updateCarInfo(JsonObject jsonObject) {
        view.showProgress();

        // Goes through the service's changeVehicleStatus call. Success ends with a success toast
        // and onUpdateSuccess, the same ending as updateRecommender.
        Observable<String> observable = ApiClient.getService().changeVehicleStatus(UserSession.getToken(), jsonObject).compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<String> resourceObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                ToastUtil.show("修改成功");
                view.onUpdateSuccess();
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };

        observable.subscribe(resourceObserver);
        view.bindDisposable(resourceObserver);
    }

    @Override
    public void applyQrCode(JsonObject jsonObject) {
        view.showProgress();
        // Goes through payEquipmentByAlipay, and the returned string reaches showQrCode unchanged.
        Observable<String> observable = ApiClient.getService().payEquipmentByAlipay(UserSession.getToken(), jsonObject).compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> resourceObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                view.showQrCode(s);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribe(resourceObserver);
        view.bindDisposable(resourceObserver);
    }

    @Override
    public void updateMonitorStatus(JsonObject jsonObject) {
        view.showProgress();
        // Goes through payEquipmentByWallet. It is the only write request that reports failure to
        // the view: onStatusUpdated on success, onStatusUpdateFailed on error.
        Observable<String> observable = ApiClient.getService().payEquipmentByWallet(UserSession.getToken(), jsonObject).compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> resourceObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                view.onStatusUpdated();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On this path the failure callback runs before hideLoading, after the base
                // handling has already run.
                view.onStatusUpdateFailed();
                view.hideLoading();
            }
        };
        observable.subscribe(resourceObserver);
        view.bindDisposable(resourceObserver);
    }

    @Override
    public void updateRecommender(JsonObject jsonObject) {
        view.showProgress();
        // Goes through updateVehicleInfo. Success ends the same way as updateCarInfo, so the view
        // cannot tell from the callback which of the two succeeded.
        Observable<String> observable = ApiClient.getService().updateVehicleInfo(UserSession.getToken(), jsonObject).compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> resourceObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                ToastUtil.show("修改成功");
                view.onUpdateSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribe(resourceObserver);
        view.bindDisposable(resourceObserver);
    }

    @Override
    public void attachView(CarDetailQCDMvpView mvpView) {
        // Replaces any earlier view. Replies to requests already sent also go to the new one.
        view = mvpView;
    }

    @Override
    public void deleteCar(JsonObject jsonObject) {
        // Goes through deleteCar. Success shows a success toast and then calls onDeleteSuccess; an
        // error gets only the base handling and hideLoading.
        view.showProgress();

        Observable<String> observable = ApiClient.getService().deleteCar(UserSession.getToken(), jsonObject).compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<String> resourceObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                ToastUtil.show("删除成功");
                view.onDeleteSuccess();
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };

        observable.subscribe(resourceObserver);
        view.bindDisposable(resourceObserver);
    }

    @Override
    public void loadMonitors(int id) {
        // Takes the id as an int rather than a JSON body and opens no progress state itself, yet
        // calls hideLoading on both outcomes.
        Observable<List<MonitorInfo>> observable = ApiClient.getService().getMonitorList(UserSession.getToken(), id)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<MonitorInfo>> resourceObserver =
                new BaseResourceObserver<List<MonitorInfo>>() {

                    @Override
                    public void onNext(List<MonitorInfo> data) {
                        view.hideLoading();
                        // The list is passed on as returned, empty included. No size check happens
                        // here.
                        view.showMonitors(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                };

        observable.subscribe(resourceObserver);
        view.bindDisposable(resourceObserver);
    }

}
