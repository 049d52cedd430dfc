/*
 * Turns each order-detail request into a call on ApiClient's service and reports the outcome to
 * the OrderDetailUi stored by setView. Each method shows a loading state, builds an Observable
 * with the current session token, passes it through ResponseTransformer.handleResult and the
 * shared schedulers, subscribes a BaseResourceObserver and registers that observer with the view
 * through addDisposable. Success callbacks clear the loading state and hand the result, or a toast
 * plus onSubmitSuccess, to the view. setView must run before any other method, since each one uses
 * view straight away.
 */
package com.syririo.linahu.aliowner.module.order.detail;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.OrderDetail;
import com.syririo.linahu.aliowner.bean.RefundDateSection;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

public class OrderDetailPresenterImpl implements OrderDetailPresenter {

    /**
     * Null until setView runs; every request method and callback reads it.
     */
    OrderDetailUi view;

    /**
     * Sends the numeric id as the id property of a JSON body; when isShowLoading is false no
     * loading state is shown, but hideLoading is still called on success.
     */
    @Override
    public void loadOrderDetail(boolean isShowLoading, long id) {
        if (isShowLoading) {
            view.showLoading();
        }
        JsonObject params = new JsonObject();
        params.addProperty("id", id);

        // After handleResult the stream carries the OrderDetail payload itself, which is what
        // onNext receives.
        Observable<OrderDetail> observable = ApiClient.getService()
                .getOrderDetail(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<OrderDetail> observer = new BaseResourceObserver<OrderDetail>() {
            @Override
            public void onNext(OrderDetail orderDetail) {
                view.hideLoading();
                view.showOrderDetail(orderDetail);
            }

            @Override
            public void onError(Throwable t) {
                // finishRefresh runs first on every failure, then the base observer's handling,
                // and only then is the screen switched to the not-found or the general error
                // state.
                view.finishRefresh();
                super.onError(t);
                // 1002: the order no longer exists
                if(((ApiException)t).getCode()==1002){
                    view.showOrderNotFound();
                }else {
                    view.showError();
                }

            }
        };
        // The observer handed to addDisposable is the one just subscribed, so the view holds the
        // live subscription for this request.
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    /**
     * Posts params unchanged to the refuseRefund endpoint; success shows a fixed toast and calls
     * onSubmitSuccess, failure runs the base handling and then clears the submit loading state.
     */
    @Override
    public void submitRefundDecision(JsonObject params) {
        view.showSubmitLoading();
        Observable<String> observable = ApiClient.getService()
                .refuseRefund(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.dismissSubmitLoading();
                ToastUtil.show("提交成功");
                view.onSubmitSuccess();
            }

            @Override
            public void onError(Throwable t) {
                // The base onError runs before dismissSubmitLoading, so the loading state stays up
                // during that handling.
                super.onError(t);
                view.dismissSubmitLoading();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    /**
     * Posts params to the agreePostpone endpoint; OrderDetailClickListener calls this with a body
     * holding only the order id.
     */
    @Override
    public void submitContinueDecision(JsonObject params) {
        view.showSubmitLoading();
        Observable<String> observable = ApiClient.getService()
                .agreePostpone(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.dismissSubmitLoading();
                ToastUtil.show("提交成功");
                view.onSubmitSuccess();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.dismissSubmitLoading();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    /**
     * Posts params to the agreeRefund endpoint, with the same loading, toast and onSubmitSuccess
     * handling as refuseRefund above.
     */
    @Override
    public void submitCancelDecision(JsonObject params) {
        view.showSubmitLoading();
        Observable<String> observable = ApiClient.getService()
                .agreeRefund(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.dismissSubmitLoading();
                ToastUtil.show("提交成功");
                view.onSubmitSuccess();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.dismissSubmitLoading();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    /**
     * Posts params to the refusePostpone endpoint; callbacks match the other submit methods.
     */
    @Override
    public void submitPostponeDecision(JsonObject params) {
        view.showSubmitLoading();
        Observable<String> observable = ApiClient.getService()
                .refusePostpone(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.dismissSubmitLoading();
                ToastUtil.show("提交成功");
                view.onSubmitSuccess();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.dismissSubmitLoading();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    /**
     * Posts params to the dealAbolishOrder endpoint; callbacks match the other submit methods.
     */
    @Override
    public void submitPaymentDecision(JsonObject params) {
        view.showSubmitLoading();
        Observable<String> observable = ApiClient.getService()
                .dealAbolishOrder(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.dismissSubmitLoading();
                ToastUtil.show("提交成功");
                view.onSubmitSuccess();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.dismissSubmitLoading();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    /**
     * Posts params to modifyPaymentDate; it differs from the submit methods only in the success
     * toast text.
     */
    @Override
    public void modifyOrder(JsonObject params) {
        view.showSubmitLoading();
        Observable<String> observable = ApiClient.getService()
                .modifyPaymentDate(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.dismissSubmitLoading();
                ToastUtil.show("修改成功");
                view.onSubmitSuccess();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.dismissSubmitLoading();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    /**
     * Stores the view that every request method and callback uses; call this before any of them.
     */
    @Override
    public void setView(OrderDetailUi view) {
        this.view = view;
    }

    /**
     * Unlike the other loads, the order id goes to the service as a plain string rather than
     * inside a JSON body, and the submit loading state is used instead of showLoading; the result
     * goes to showRefundDate.
     */
    @Override
    public void loadRefundDate(String orderId) {
        view.showSubmitLoading();
        Observable<RefundDateSection> observable = ApiClient.getService()
                .getRefundDateSection(UserSession.getToken(), orderId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<RefundDateSection> observer = new BaseResourceObserver<RefundDateSection>() {
            @Override
            public void onNext(RefundDateSection refundDateSection) {
                view.dismissSubmitLoading();
                view.showRefundDate(refundDateSection);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                view.dismissSubmitLoading();

            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }
}
