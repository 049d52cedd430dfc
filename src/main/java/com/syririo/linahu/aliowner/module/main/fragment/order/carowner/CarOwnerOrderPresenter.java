/*
 * Presenter for the car owner order screen. Each load or submit method builds a request with the
 * token from UserSession, runs it through ResponseTransformer.handleResult and the RxSchedulers
 * schedulers, subscribes a BaseResourceObserver, and hands that observer to the view through
 * bindLifecycle. Results go back only through the OrderListView stored by attachView, so
 * attachView must be called before any other method. Order actions and refund submissions wrap the
 * request in showProgress and hideProgress; most call loadMore on success, while loadRefundDate
 * opens the refund dialog and confirmRefund calls onAheadSettled. loadOrders drives the loading,
 * error and no-network pages, and loadOrderCount updates counts without any indicator.
 */
package com.syririo.linahu.aliowner.module.main.fragment.order.carowner;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.Order;
import com.syririo.linahu.aliowner.bean.OrderCount;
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

import java.util.List;

import io.reactivex.Observable;

public class CarOwnerOrderPresenter implements CarOwnerOrderView {
    /**
     * Set only by attachView and read by every callback and every progress call, so attachView
     * must come first or the first use throws a NullPointerException.
     */
    OrderListView view;

    @Override
    public void attachView(OrderListView view) {
        this.view = view;
    }

    /**
     * Posts page, pageSize and orderType as one JSON body with the session token; for example page
     * 2, pageSize 10 and orderType 1 send {"page":2,"pageSize":10,"orderType":1}. It is the only
     * method that uses showLoading rather than showProgress, and it calls no matching hide method;
     * showOrders, showError or showNoNetwork follow instead.
     */
    @Override
    public void loadOrders(boolean showProgress, int page, int pageSize, int orderType) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("orderType", orderType);
        // With false, nothing is shown while waiting, but a failure still switches to the error or
        // no-network page.
        if (showProgress)
            view.showLoading();
        Observable<ListResponse<Order>> observable = ApiClient.getApi()
                .listOrders(UserSession.getToken
                        (), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ListResponse<Order>> observer = new
                BaseResourceObserver<ListResponse<Order>>() {
                    @Override
                    public void onNext(ListResponse<Order> paged) {
                        view.setTotalPage(paged.getTotalPage());
                        List<Order> list = paged.getList();
                        view.showOrders(list);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.finishRefreshing();
                        // The cast requires every error reaching this observer to be an
                        // ApiException; any other type throws ClassCastException before a page is
                        // chosen.
                        ApiException exception = ((ApiException) throwable);
                        // Code 1002 shows the no-network page. Every other code, 401 included,
                        // shows the error page.
                        if (exception.getCode() == 1002) {
                            view.showNoNetwork();
                        } else {
                            view.showError();
                        }
                        // 401: the login is no longer valid
                        if (exception.getCode() == 401) {
                            OwnerHelper.handleUnauthorized();
                        }
                        // Logs the server message under the tag getData; it runs for every code,
                        // after any 401 handling.
                        android.util.Log.e("getData", exception.getMsg());

                    }
                };
        // The observer is subscribed first and then handed to the view through bindLifecycle; each
        // method below repeats this order.
        observable.subscribe(observer);
        view.bindLifecycle(observer);
    }

    /**
     * Closes the order through closeOrder, sending the id under the key orderId; after success the
     * view's loadMore runs.
     */
    @Override
    public void cancelOrder(long id) {
        // Every action below calls showProgress before the request and hideProgress on both
        // success and error. The two calls must stay paired, or the indicator stays in the wrong
        // state.
        view.showProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderId", id);
        Observable<String> observable = ApiClient.getApi()
                .closeOrder(UserSession.getToken
                        (), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new
                BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String o) {
                        // hideProgress comes before loadMore, so the indicator is cleared before
                        // the view starts its follow-up load.
                        view.hideProgress();
                        view.loadMore();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // super.onError runs before hideProgress, so the base handling sees the
                        // error while the indicator is still up.
                        super.onError(throwable);
                        view.hideProgress();
                    }
                };
        observable.subscribe(observer);
        view.bindLifecycle(observer);
    }

    /**
     * Sends the id to deleteOrder under the key order_id, unlike the orderId key in cancelOrder;
     * success and failure are handled as in cancelOrder.
     */
    @Override
    public void confirmOrder(long id) {
        view.showProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("order_id", id);
        Observable<String> observable = ApiClient.getApi().deleteOrder(UserSession.getToken
                (), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String o) {
                view.hideProgress();
                view.loadMore();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
            }
        };
        observable.subscribe(observer);
        view.bindLifecycle(observer);
    }

    /**
     * Sends type as a plain argument instead of a JSON body; the interface calls this parameter
     * id. The returned RefundDateSection goes to showRefundDialog after the indicator is hidden,
     * and nothing reloads.
     */
    @Override
    public void loadRefundDate(String type) {
        view.showProgress();
        Observable<RefundDateSection> observable = ApiClient.getApi().getRefundDateSection(UserSession.getToken
                (), type)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<RefundDateSection> observer = new BaseResourceObserver<RefundDateSection>() {

            @Override
            public void onNext(RefundDateSection refundDateSection) {
                view.hideProgress();
                view.showRefundDialog(refundDateSection);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
            }
        };
        observable.subscribe(observer);
        view.bindLifecycle(observer);
    }

    /**
     * Passes the caller's JsonObject to refuseRefund as is, so the caller supplies every field; on
     * success the indicator is hidden, a success toast appears and loadMore runs.
     */
    @Override
    public void submitRefundReply(JsonObject jsonObject) {
        view.showProgress();
        Observable<String> observable = ApiClient.getApi().refuseRefund(UserSession.getToken
                (), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {

            @Override
            public void onNext(String s) {
                view.hideProgress();
                ToastUtil.show("提交成功");
                view.loadMore();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
            }
        };
        observable.subscribe(observer);
        view.bindLifecycle(observer);
    }

    /**
     * Same flow as submitRefundReply, posting the caller's body to agreePostpone.
     */
    @Override
    public void submitRefundDate(JsonObject jsonObject) {
        view.showProgress();
        Observable<String> observable = ApiClient.getApi().agreePostpone(UserSession.getToken
                (), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {

            @Override
            public void onNext(String s) {
                view.hideProgress();
                ToastUtil.show("提交成功");
                view.loadMore();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
            }
        };
        observable.subscribe(observer);
        view.bindLifecycle(observer);
    }

    /**
     * Same flow as submitRefundReply, posting to agreeRefund.
     */
    @Override
    public void submitRefundEvidence(JsonObject jsonObject) {
        view.showProgress();
        Observable<String> observable = ApiClient.getApi().agreeRefund(UserSession.getToken
                (), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {

            @Override
            public void onNext(String s) {
                view.hideProgress();
                ToastUtil.show("提交成功");
                view.loadMore();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
            }
        };
        observable.subscribe(observer);
        view.bindLifecycle(observer);
    }

    /**
     * Same flow as submitRefundReply, posting to refusePostpone.
     */
    @Override
    public void submitRefundDecision(JsonObject jsonObject) {
        view.showProgress();
        Observable<String> observable = ApiClient.getApi().refusePostpone(UserSession.getToken
                (), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {

            @Override
            public void onNext(String s) {
                view.hideProgress();
                ToastUtil.show("提交成功");
                view.loadMore();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
            }
        };
        observable.subscribe(observer);
        view.bindLifecycle(observer);
    }

    /**
     * Same flow as submitRefundReply, posting to dealAbolishOrder.
     */
    @Override
    public void submitRefundAppeal(JsonObject jsonObject) {
        view.showProgress();
        Observable<String> observable = ApiClient.getApi().dealAbolishOrder(UserSession.getToken
                (), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {

            @Override
            public void onNext(String s) {
                view.hideProgress();
                ToastUtil.show("提交成功");
                view.loadMore();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
            }
        };
        observable.subscribe(observer);
        view.bindLifecycle(observer);
    }

    /**
     * Posts the caller's body to aheadSettlement; on success it shows no toast and calls
     * onAheadSettled instead of loadMore, so the view decides what follows.
     */
    @Override
    public void confirmRefund(JsonObject jsonObject) {
        view.showProgress();
        Observable<String> observable = ApiClient.getApi().aheadSettlement(UserSession.getToken
                (), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {

            @Override
            public void onNext(String s) {
                view.hideProgress();
                view.onAheadSettled();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
            }
        };
        observable.subscribe(observer);
        view.bindLifecycle(observer);
    }

    /**
     * The only request here with neither showProgress nor hideProgress; it runs without any
     * indicator, and a success passes the result to setOrderCounts.
     */
    @Override
    public void loadOrderCount() {
        Observable<OrderCount> observable = ApiClient.getApi().getOrderCount(UserSession.getToken
                ())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<OrderCount> observer = new BaseResourceObserver<OrderCount>() {

            @Override
            public void onNext(OrderCount orderCount) {
                view.setOrderCounts(orderCount);
            }

            @Override
            public void onError(Throwable throwable) {
                // Only the base handling runs, so on failure setOrderCounts is not called and the
                // view keeps its earlier counts.
                super.onError(throwable);
            }
        };
        observable.subscribe(observer);
        view.bindLifecycle(observer);
    }
}
