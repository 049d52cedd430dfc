/*
 * Every operation follows the same steps. It builds a BaseResourceObserver, calls an ApiClient
 * endpoint with the session token and parameters, and passes the response through
 * ResponseTransformer.handleResult and then RxSchedulers. It then subscribes and hands the
 * observer to the view's addDisposable. Most operations call showProgress first and hideLoading on
 * both success and error; loadCarDetail and loadMonitors work differently. The view field is
 * dereferenced immediately, so attachView must be called before any operation. Several methods
 * call endpoints whose names differ from the method names; these are noted where they occur.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.ldd;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.MonitorInfo;
import com.syririo.linahu.aliowner.bean.VehicleCrawlerCrane;
import com.syririo.linahu.aliowner.bean.WeChatPay;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CarDetailPresenterImpl implements CarDetailPresenter {
    /**
     * Set only by attachView; null until then.
     */
    CarDetailView view;


    @Override
    public void loadCarDetail(boolean refresh, JsonObject jsonObject) {
        // With refresh false no loading state is shown, but success still calls showContent.
        if (refresh) {
            view.showLoading();
        }
        BaseResourceObserver<VehicleCrawlerCrane> observer = new BaseResourceObserver<VehicleCrawlerCrane>() {
            @Override
            public void onNext(VehicleCrawlerCrane carDetail) {
                view.showContent();
                view.showCarDetail(carDetail);
            }

            @Override
            public void onError(Throwable e) {
                // The base handling in super.onError runs before this class picks the screen
                // state.
                super.onError(e);
                // The cast assumes the error pipeline always delivers ApiException; any other
                // throwable causes a ClassCastException here. Code 1002 leads to the no-network
                // screen instead of the generic error.
                if (((ApiException) e).getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showLoadError();
                }
                // This line repeats the ApiException cast, so it has the same requirement as the
                // check above it.
                Log.e("getData", ((ApiException) e).getMsg());
            }

        };
        // Because the observer is typed VehicleCrawlerCrane, the composed stream must produce that
        // payload type after handleResult.
        ApiClient.getApi().getCrawlerCraneVehicleDetail(UserSession.getToken(), (jsonObject))
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // The cast requires BaseResourceObserver to implement Disposable, or a ClassCastException
        // is thrown here. The view keeps the observer so it can cancel it.
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void requestPay(JsonObject jsonObject) {
        view.showProgress();
        BaseResourceObserver<WeChatPay> observer = new BaseResourceObserver<WeChatPay>() {
            @Override
            public void onNext(WeChatPay payInfo) {
                // hideLoading ends the progress started by showProgress, on success here and on
                // error below.
                view.hideLoading();
                view.showPayInfo(payInfo);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }

        };
        ApiClient.getApi().requestWeChatPay(UserSession.getToken(), (jsonObject))
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void updateCarInfo(JsonObject params) {
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String result) {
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
        // updateCarInfo calls the changeVehicleStatus endpoint. Both this method and
        // updateCarStatus end in onUpdateSuccess, so the view cannot tell which one finished.
        ApiClient.getApi().changeVehicleStatus(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void getQRCode(JsonObject jsonObject) {
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String qrCodeUrl) {
                view.hideLoading();
                view.showQRCode(qrCodeUrl);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }

        };
        // getQRCode calls payEquipmentByAlipay and passes the returned string to showQRCode as the
        // QR-code URL.
        ApiClient.getApi().payEquipmentByAlipay(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void recheckCar(JsonObject jsonObject) {
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String result) {
                view.hideLoading();
                view.onRecheckSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only recheckCar tells the view about a failure through a dedicated callback, and
                // it does so before hiding the progress.
                view.onRecheckError();
                view.hideLoading();
            }

        };
        // recheckCar calls the payEquipmentByWallet endpoint.
        ApiClient.getApi().payEquipmentByWallet(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void updateCarStatus(JsonObject jsonObject) {
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String result) {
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
        // updateCarStatus calls the updateVehicleInfo endpoint.
        ApiClient.getApi().updateVehicleInfo(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void attachView(CarDetailView view) {
        this.view = view;
    }

    @Override
    public void deleteCar(JsonObject jsonObject) {
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String result) {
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
        // On success the view gets a toast and onDeleteSuccess; on error only hideLoading is
        // called.
        ApiClient.getApi().deleteCar(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void loadMonitors(int id) {
        // loadMonitors never calls showProgress but still calls hideLoading on both paths. The
        // list is passed to showMonitors as received, including when it is empty.
        BaseResourceObserver<List<MonitorInfo>> observer = new BaseResourceObserver<List<MonitorInfo>>() {
            @Override
            public void onNext(List<MonitorInfo> monitorInfoList) {
                view.hideLoading();
                view.showMonitors(monitorInfoList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }

        };
        // The int parameter is sent to getMonitorList as is, together with the session token.
        ApiClient.getApi().getMonitorList(UserSession.getToken(), id)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

}
