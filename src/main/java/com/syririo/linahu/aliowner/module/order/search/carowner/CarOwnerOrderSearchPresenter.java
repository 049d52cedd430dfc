/*
 * Runs the car-owner order search screen's server calls: it loads pages of orders and sends the
 * owner's refund, postponement, cancellation, settlement, close and delete actions. Every method
 * follows the same pattern. It builds an Observable from ApiClient with the session token,
 * composes ResponseTransformer.handleResult and the RxSchedulers schedulers, subscribes a
 * BaseResourceObserver, and registers that observer with the view through addDisposable. The only
 * shared state is the view field. attachView must set it before any other method runs, because
 * each one calls into the view straight away. Most action methods end by asking the view to reload
 * the list, so the screen shows the server's updated order states.
 */
package com.syririo.linahu.aliowner.module.order.search.carowner;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.Order;
import com.syririo.linahu.aliowner.bean.RefundDateSection;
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

public class CarOwnerOrderSearchPresenter implements OrderSearchPresenter{
    /**
     * Assigned only in attachView; each request method dereferences it on its first line.
     */
    CarOwnerOrderSearchView view;

    @Override
    public void loadRefundOrder(String hexData) {
        view.showProgressDialog();
        Observable<RefundDateSection> observable = ApiClient.getInstance().getRefundDateSection(UserSession.getToken(), hexData)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<RefundDateSection> observer = new BaseResourceObserver<RefundDateSection>() {
            @Override
            public void onNext(RefundDateSection list) {
                view.hideProgressDialog();
                view.showRefundDateSection(list);
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's own error handling runs first, then the progress dialog is
                // hidden, so the spinner is cleared on failure as well as on success.
                super.onError(e);
                view.hideProgressDialog();
            }
        };
        // Subscribing starts the request; the observer is then handed to the view so the view can
        // dispose of it together with its other subscriptions.
        observable.subscribe(observer);
        view.addDisposable(observer);
    }


    @Override
    public void refundOrder(JsonObject jsonObject) {
        view.showProgressDialog();
        Observable<String> observable = ApiClient.getInstance().refuseRefund(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String list) {
                view.hideProgressDialog();
                ToastUtil.show("提交成功");
                view.reloadOrders();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgressDialog();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void confirmOrder(JsonObject json) {
        view.showProgressDialog();
        // The same success path as refundOrder: toast, then reload the list.
        Observable<String> observable = ApiClient.getInstance().agreePostpone(UserSession.getToken(), json)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String list) {
                view.hideProgressDialog();
                ToastUtil.show("提交成功");
                view.reloadOrders();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgressDialog();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void agreeRefund(JsonObject json) {
        view.showProgressDialog();
        Observable<String> observable = ApiClient.getInstance().agreeRefund(UserSession.getToken(), json)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String list) {
                view.hideProgressDialog();
                ToastUtil.show("提交成功");
                view.reloadOrders();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgressDialog();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void rejectRefund(JsonObject json) {
        view.showProgressDialog();
        Observable<String> observable = ApiClient.getInstance().refusePostpone(UserSession.getToken(), json)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String list) {
                view.hideProgressDialog();
                ToastUtil.show("提交成功");
                view.reloadOrders();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgressDialog();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void changeOrderState(JsonObject json) {
        view.showProgressDialog();
        Observable<String> observable = ApiClient.getInstance().dealAbolishOrder(UserSession.getToken(), json)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String list) {
                view.hideProgressDialog();
                ToastUtil.show("提交成功");
                view.reloadOrders();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgressDialog();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void settleInAdvance(JsonObject json) {
        view.showProgressDialog();
        Observable<String> observable = ApiClient.getInstance().aheadSettlement(UserSession.getToken(), json)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String result) {
                view.hideProgressDialog();
                view.refreshList();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgressDialog();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void attachView(CarOwnerOrderSearchView carOwnerOrderSearchView) {
        view = carOwnerOrderSearchView;
    }

    @Override
    public void loadOrders(boolean isFresh, int page, int pageSize, int orderType, String orderNumber) {
        JsonObject json = new JsonObject();
        json.addProperty("page", page);
        json.addProperty("pageSize", pageSize);
        json.addProperty("orderType", orderType);
        json.addProperty("orderNumber", orderNumber);
        // Only a fresh load puts the view into its full loading state; pull-to-refresh and
        // load-more keep the current list on screen and rely on their own indicators.
        if (isFresh) view.showLoading();
        Observable<ListResponse<Order>> observable = ApiClient.getInstance().listOrders(UserSession.getToken(), json)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ListResponse<Order>> observer = new BaseResourceObserver<ListResponse<Order>>() {
            @Override
            public void onNext(ListResponse<Order> listResponse) {
                // The total page count is stored before the rows are shown, so the view's
                // load-more check already compares against the new count.
                view.setTotalPage(listResponse.getTotalPage());
                List<Order> list = listResponse.getList();
                view.showOrders(list);
            }

            @Override
            public void onError(Throwable e) {
                view.showErrorToast();
                // Every error that reaches this point is read as an ApiException so that its code
                // and message can be used.
                ApiException ex = (ApiException) e;
                int code = ex.getCode();
                // The codes are checked independently. For example, 1002 shows the empty state,
                // 401 is not 1002 so it shows the load-failed state and then starts the auth flow,
                // and any other code only shows the load-failed state.
                if (code == 1002) {
                    view.showEmpty();
                } else {
                    view.showLoadFailed();
                }
                if (code == 401) {
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData", ex.getMsg());
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }


    @Override
    public void closeOrder(long id) {
        view.showProgressDialog();
        JsonObject json = new JsonObject();
        json.addProperty("orderId", id);
        Observable<String> observable = ApiClient.getInstance().closeOrder(UserSession.getToken(), json)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String list) {
                view.hideProgressDialog();
                view.reloadOrders();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgressDialog();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void deleteOrder(long id) {
        view.showProgressDialog();
        JsonObject json = new JsonObject();
        json.addProperty("order_id", id);
        Observable<String> observable = ApiClient.getInstance().deleteOrder(UserSession.getToken(), json)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String list) {
                view.hideProgressDialog();
                view.reloadOrders();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgressDialog();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }
}
