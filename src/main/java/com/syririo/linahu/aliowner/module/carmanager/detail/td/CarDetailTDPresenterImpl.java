/*
 * Runs the TD vehicle-detail requests and reports each outcome to the view set by attachView.
 * Every request method follows one pattern: possibly open a progress indicator, build a
 * BaseResourceObserver whose onNext and onError call back into the view, and send the ApiClient
 * call with the UserSession token through ResponseTransformer.handleResult and the shared
 * schedulers. The method then subscribes and passes the observer to view.addSubscription. All
 * methods share the single view field, which each callback reads when it fires. loadCarDetail
 * reports failure as a no-network or error page, while every other method calls hideProgress on
 * both success and failure.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.td;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.MonitorInfo;
import com.syririo.linahu.aliowner.bean.VehicleTower;
import com.syririo.linahu.aliowner.bean.WeChatPay;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CarDetailTDPresenterImpl implements CarDetailTDPresenter {

    /**
     * Null until attachView runs, so calling any request method first throws a
     * NullPointerException at its first use of view.
     */
    CarDetailTDMvpView view;

    @Override
    public void loadCarDetail(boolean isShowLoading,JsonObject jsonObject) {
        // When false nothing is shown during loading, yet onNext still calls showContent before
        // filling in the data.
        if (isShowLoading){
            view.showProgress();
        }

        BaseResourceObserver<VehicleTower> observer = new BaseResourceObserver<VehicleTower>() {
                    @Override
                    public void onNext(VehicleTower vehicleBean) {
                        // Content is shown before the data is filled in, so a status layout left
                        // on error or no network is replaced.
                        view.showContent();
                        view.showCarDetail(vehicleBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The cast requires every error reaching this observer to be an
                        // ApiException.
                        ApiException apiException = (ApiException) e;
                        // Code 1002 shows the no-network page; any other code shows the error page.
                        if (apiException.getCode() == 1002){
                            view.showNoNetwork();
                        }else {
                            view.showError();
                        }

                        // Logged under the tag getData only after the view has been switched to
                        // its failure state.
                        Log.e("getData",apiException.getMsg());
                    }
                };
        // The token is read from UserSession on each call; result handling is composed before the
        // schedulers, and the observer subscribes before it is registered below.
        ApiClient.getApiService().getTowerVehicleDetail(UserSession.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // The observer doubles as the Disposable for the call, which requires BaseResourceObserver
        // to implement Disposable; the view then holds a handle that can cancel the pending
        // request.
        view.addSubscription((Disposable) observer);
    }

    @Override
    public void requestPay(JsonObject jsonObject) {

        // Single actions use the dialog rather than page progress; both callbacks close it,
        // success before showing the payment info and failure after the base handling.
        view.showProgressDialog();
        BaseResourceObserver<WeChatPay> observer = new BaseResourceObserver<WeChatPay>() {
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
        ApiClient.getApiService().requestWeChatPay(UserSession.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addSubscription((Disposable) observer);
    }


    @Override
    public void modifyCarInfo(JsonObject jsonObject) {

        // Posts the edited JSON to changeVehicleStatus; on success the dialog closes and a success
        // toast appears, and only then does onModifySuccess run.
        view.showProgressDialog();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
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
        ApiClient.getApiService().changeVehicleStatus(UserSession.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addSubscription((Disposable) observer);
    }

    @Override
    public void onCarInfoEmpty(JsonObject jsonObject) {
        // Posts the JSON to the deleteCar endpoint; success closes the dialog, shows a toast and
        // calls onCarDeleted, while failure only closes the dialog here.
        view.showProgressDialog();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        view.hideProgress();
                        ToastUtil.show("删除成功");
                        view.onCarDeleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideProgress();
                    }
                };
        ApiClient.getApiService().deleteCar(UserSession.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addSubscription((Disposable) observer);
    }

    @Override
    public void updateCarStatus(JsonObject jsonObject) {
        // Posts the JSON to payEquipmentByAlipay while the action dialog is open, passing the
        // reply unchanged to showUpdateResult.
        view.showProgressDialog();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        view.hideProgress();
                        // The server's reply string is the Alipay order the view pays with.
                        view.showUpdateResult(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideProgress();
                    }
                };
        ApiClient.getApiService().payEquipmentByAlipay(UserSession.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addSubscription((Disposable) observer);
    }

    @Override
    public void deleteCar(JsonObject jsonObject) {
        // Posts the JSON to payEquipmentByWallet; success reports onDeleteSuccess and failure
        // reports onDeleteError, so the view hears of both outcomes.
        view.showProgressDialog();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        view.hideProgress();
                        view.onDeleteSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // onDeleteError runs while the dialog is still open, the reverse of the
                        // order on the success path.
                        view.onDeleteError();
                        view.hideProgress();
                    }
                };
        ApiClient.getApiService().payEquipmentByWallet(UserSession.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addSubscription((Disposable) observer);
    }

    @Override
    public void attachView(CarDetailTDMvpView view) {
        // A later attach also replaces the view for callbacks still pending, since each callback
        // reads the field when it fires.
        this.view = view;
    }

    @Override
    public void loadMonitors(int id) {
        // No progress is opened here, yet both callbacks call hideProgress; onNext passes the list
        // as received, empty or not, to showMonitors.
        BaseResourceObserver<List<MonitorInfo>> observer = new BaseResourceObserver<List<MonitorInfo>>() {
                    @Override
                    public void onNext(List<MonitorInfo> monitorInfos) {
                        view.hideProgress();
                        view.showMonitors(monitorInfos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideProgress();
                    }
                };
        // The vehicle id goes as its own argument rather than inside a JSON body.
        ApiClient.getApiService().getMonitorList(UserSession.getToken(),id)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addSubscription((Disposable) observer);
    }


}
