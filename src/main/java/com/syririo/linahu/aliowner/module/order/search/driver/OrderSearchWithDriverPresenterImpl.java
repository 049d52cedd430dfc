/*
 * Builds a JSON body for each order operation, sends it through ApiClient with the session token,
 * and reports the outcome to the attached view. Every request runs the same chain: handleResult
 * turns the response into data or an ApiException, applySchedulers sets the threads, and an
 * anonymous BaseResourceObserver maps success and failure to view calls. The only shared state is
 * the view field, so attachView must run before any other method. Each observer is then handed to
 * the view through addDisposable.
 */
package com.syririo.linahu.aliowner.module.order.search.driver;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.OrderWithDriver;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderSearchWithDriverPresenterImpl implements OrderSearchWithDriverPresenter {

    /**
     * Set by attachView; every request method and every callback reads it.
     */
    OrderSearchWithDriverViewContract view;

    @Override
    public void loadOrders(boolean first, int page, int pageSize, int orderType,String orderNumber) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("orderType", orderType);
        jsonObject.addProperty("orderNumber", orderNumber);
        // Only a first load shows the loading state; later page requests skip it.
        if (first)
            view.showLoading();
        BaseResourceObserver<ListResponse<OrderWithDriver>> observer = new BaseResourceObserver<ListResponse<OrderWithDriver>>() {
                    @Override
                    public void onNext(ListResponse<OrderWithDriver> response) {
                        // The total page count reaches the view before showOrders is called with
                        // the page's orders.
                        view.setTotalPage(response.getTotalPage());
                        List<OrderWithDriver> orders = response.getList();
                        view.showOrders(orders);

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showErrorToast();
                        // The cast expects the transformer chain to deliver failures as
                        // ApiException.
                        ApiException exception = (ApiException) e;
                        // The error code picks the state: 1002 shows the empty state and any other
                        // code shows load-failed, while 401 also starts the auth flow. A 401
                        // therefore ends with the error toast, the load-failed state and the auth
                        // flow.
                        if (exception.getCode() == 1002)
                            view.showEmpty();
                        else
                            view.showLoadFailed();
                        if (exception.getCode() == 401)
                            OwnerHelper.startAuthFlow();
                        Log.e("getData", exception.getMsg());
                    }
                };
        ApiClient.getInstance().listDriverOrders(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // The cast relies on BaseResourceObserver also being a Disposable; the view keeps the
        // subscription.
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void deleteOrder(long orderId) {
        // Delete, send and the device-code fetch block input with a progress dialog; both callbacks
        // hide it.
        view.showProgressDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("order_id", orderId);
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        view.hideProgressDialog();
                        // Success asks the view to load the list again.
                        view.reloadOrders();
                    }


                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, then the dialog is
                        // hidden; unlike send and fetch, no extra error toast is shown here.
                        super.onError(e);
                        view.hideProgressDialog();
                    }
                };
        ApiClient.getInstance().deleteDriverOrder(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);

    }

    @Override
    public void enableDevice(long orderId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("order_id", orderId);
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        // Success shows the enabling state and a fixed toast text.
                        view.showEnablingDevice();
                        ToastUtil.show("设备开启成功");
                        // Refreshes the list instead of reloading it, as delete and send do.
                        view.refreshList();

                    }


                    @Override
                    public void onError(Throwable e) {
                        // A failure runs the base error handling, hides the dialog and shows the
                        // error toast, in that order.
                        super.onError(e);
                        view.hideProgressDialog();
                        view.showErrorToast();
                    }
                };
        ApiClient.getInstance().openSuccess(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);

    }

    @Override
    public void sendApplication(long orderId) {
        view.showProgressDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("order_id", orderId);
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        view.hideProgressDialog();
                        ToastUtil.show("申请发送成功！");
                        // After the toast, success asks the view to load the list again.
                        view.reloadOrders();

                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideProgressDialog();
                        view.showErrorToast();
                    }
                };
        ApiClient.getInstance().applyOperate(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);

    }

    @Override
    public void fetchDeviceCode(long orderId) {
        view.showProgressDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("order_id", orderId);
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        view.hideProgressDialog();
                        // The device command the server returns is handed to the view unchanged.
                        view.showResult(s);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideProgressDialog();
                        view.showErrorToast();
                    }
                };
        ApiClient.getInstance().openDriverDevice(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);

    }

    @Override
    public void attachView(OrderSearchWithDriverViewContract view) {
        this.view = view;
    }

}
