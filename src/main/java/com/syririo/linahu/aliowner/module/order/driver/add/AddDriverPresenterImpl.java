/*
 * Runs the add-driver page's two network calls through ApiClient with the session token. Each call
 * is an Observable that ResponseTransformer unwraps and RxSchedulers moves to its threads. Results
 * go back through the attached AddDriverView: getDrivers feeds the list or a status page, and
 * addDriver shows a blocking dialog and closes the page on success. Every observer is passed to
 * view.addDisposable so the view can dispose it. attachView must run before either call, since
 * both use view.
 */
package com.syririo.linahu.aliowner.module.order.driver.add;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.DriverWithAdd;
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

public class AddDriverPresenterImpl implements AddDriverPresenter {
    AddDriverView view;
    @Override
    public void addDriver(JsonObject params) {
        // The dialog is shown before the request and hidden on both success and error, so a failed
        // submit does not leave it on screen.
        view.showLoadingDialog();
        Observable<String> observable = ApiClient.getService()
                .addOrderDriver(UserSession.getToken(),
                        params)

                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<String> observer=new BaseResourceObserver<String>() {
            @Override
            public void onNext(String o) {
                view.hideLoadingDialog();
                ToastUtil.show("新增成功");
                view.finishPage();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoadingDialog();
            }
        };

        observable.subscribe(observer);
        // Registering the observer lets the view's onDestroy dispose it, which stops callbacks
        // into a finished page.
        view.addDisposable(observer);
    }

    @Override
    public void attachView(AddDriverView view) {
        this.view=view;
    }

    @Override
    public void getDrivers(boolean loading, long orderId, int vehicleType) {
        // The request body holds only the order id, e.g. {"orderId":42}.
        JsonObject object = new JsonObject();
        object.addProperty("orderId", orderId);
        if (loading)
            view.showLoading();
        Observable<List<DriverWithAdd>> observable = ApiClient.getService()
                .getOrderDrivers(UserSession.getToken(),
                        object)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<List<DriverWithAdd>> observer=new BaseResourceObserver<List<DriverWithAdd>>() {
            @Override
            public void onNext(List<DriverWithAdd> drivers) {
                view.showDrivers(drivers);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are cast to ApiException to read their code and message.
                ApiException exception=(ApiException) e;
                // Code 1002 shows the no-network page; any other code shows the error page.
                if (exception.getCode()==1002){
                    view.showNoNetwork();
                }else{
                    view.showError();
                }
                // A 401 has already shown the error page and then also starts the auth flow.
                if (exception.getCode()==401){
                    OwnerHelper.startAuthFlow();
                }

                Log.e("getData", exception.getMsg());
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }
}
