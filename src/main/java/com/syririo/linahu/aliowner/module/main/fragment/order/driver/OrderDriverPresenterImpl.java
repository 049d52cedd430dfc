/*
 * Talks to the order API for the driver screen and reports each outcome back through the attached
 * view. Each call builds a JSON body, sends it with the session token, unwraps the reply with
 * ResponseTransformer and applies the schedulers from RxSchedulers. It then subscribes a
 * BaseResourceObserver, which it also gives to the view's disposable set. attachView must run
 * before any other method, because every method dereferences view. Listing delivers pages; the
 * other actions end by reloading the list, starting the Bluetooth connect with the returned
 * command, or closing the open dialog.
 */
package com.syririo.linahu.aliowner.module.main.fragment.order.driver;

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

import io.reactivex.Observable;

import java.util.List;

public class OrderDriverPresenterImpl implements OrderDriverPresenter {

    /**
     * Set by attachView and used by every callback below.
     */
    OrderDriverContractView view;

    @Override
    public void attachView(OrderDriverContractView view) {
        this.view=view;
    }

    @Override
    public void loadOrders(boolean isRefresh, int page, int pageSize, int orderType) {
        JsonObject params=new JsonObject();
        params.addProperty("page",page);
        params.addProperty("pageSize",pageSize);
        params.addProperty("orderType",orderType);
        if (isRefresh)view.showLoading();
        // The observer's type parameter must match what handleResult emits for this endpoint,
        // because the raw Observable does not check it.
        Observable observable= ApiClient.getApi().listDriverOrders(UserSession.getToken(),params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ListResponse<OrderWithDriver>> observer=new BaseResourceObserver<ListResponse<OrderWithDriver>>() {
            @Override
            public void onNext(ListResponse<OrderWithDriver> listResponse) {
                view.setTotalPage(listResponse.getTotalPage());
                List<OrderWithDriver> orders=listResponse.getList();
                view.showOrders(orders);
            }

            @Override
            public void onError(Throwable e) {
                view.finishRefreshing();
                // Expects handleResult to deliver failures as ApiException, because getCode and
                // getMsg are read from it.
                ApiException exception=(ApiException)e;
                if (exception.getCode()==1002){
                    view.showEmpty();
                }else {
                    view.showError();
                }
                if (exception.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData",exception.getMsg());
            }
        };
        observable.subscribe(observer);
        // Registering the observer lets the view's onDestroy dispose it, so a reply that arrives
        // later is no longer delivered.
        view.addDisposable(observer);
    }



    @Override
    public void deleteOrder(long orderId) {
        view.showProgress();
        JsonObject params=new JsonObject();
        params.addProperty("order_id",orderId);
        Observable observable=ApiClient.getApi().deleteDriverOrder(UserSession.getToken(),params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<String> observer=new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                view.reloadOrders();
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
    public void fetchDeviceCode(long orderId) {
        view.showProgress();
        JsonObject params=new JsonObject();
        params.addProperty("order_id",orderId);
        Observable observable=ApiClient.getApi().openDriverDevice(UserSession.getToken(),params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer=new BaseResourceObserver<String>() {
            @Override
            public void onNext(String data) {
                view.hideProgress();
                view.startBleConnect(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                view.finishRefreshing();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void reportDeviceOpened(long orderId) {
        JsonObject params = new JsonObject();
        params.addProperty("order_id", orderId);
        Observable observable = ApiClient.getApi().openSuccess(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.dismissOpenDialog();
                ToastUtil.show("设备开启成功");
                view.startBleWrite();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                view.finishRefreshing();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void applyDelivery(long orderId) {
        view.showProgress();
        JsonObject params=new JsonObject();
        params.addProperty("order_id",orderId);
        Observable  observable = ApiClient.getApi().applyOperate(UserSession.getToken(),params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<String> observer=new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                ToastUtil.show("申请发送成功！");
                view.reloadOrders();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                view.finishRefreshing();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }
}
