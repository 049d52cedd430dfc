/*
 * Fetches the payment price and submits payments by WeChat, Alipay or balance, reporting each
 * result to the view given to setView. Every method follows one pattern: it builds a request with
 * the session token, composes ResponseTransformer.handleResult and then RxSchedulers' schedulers
 * onto it, subscribes a BaseResourceObserver, and hands that observer to the view as a Disposable.
 * The view is the only shared state and must be set before any other call, because every method
 * dereferences it. Only the three pay methods toggle the view's loading indicator; loadPayInfo
 * does not.
 */
package com.syririo.linahu.aliowner.module.carmanager.applyqrcode;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.WeChatPay;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class ApplyQrCodePresenterImpl implements ApplyQRCodePresenter {
    /**
     * Set only by setView and null until then.
     */
    ApplyQRCodeDisplay view;

    @Override
    public void loadPayInfo() {
        Observable observable = ApiClient.getInstance().getPayPrice(UserSession.getToken())
                .compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers());
        // The Observable is raw, so the String type of onNext is fixed only by this observer's
        // type parameter and is not checked.
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String str) {
                // The price arrives as a string and is parsed here; for example "12.5" reaches
                // showPrice as 12.5.
                view.showPrice(Double.parseDouble(str));
            }

            @Override
            public void onError(Throwable e) {
                // Only the base observer's error handling runs, and the view gets no callback for
                // a failed price load.
                super.onError(e);
            }
        };
        observable.subscribe(observer);
        // The cast relies on BaseResourceObserver being a Disposable; the observer is registered
        // with the view's disposables.
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void payWithWeChat(JsonObject params) {
        // Each pay method calls showLoading before the request and hideLoading in both onNext and
        // onError. The view's paired calls therefore always happen once per request, whatever the
        // outcome.
        view.showLoading();
        Observable observable = ApiClient.getInstance().payByWeChat(UserSession.getToken(), params).compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<WeChatPay>() {
            @Override
            public void onNext(WeChatPay weChatPay) {
                view.hideLoading();
                // The WeChatPay payload is forwarded as received, after the indicator is hidden.
                view.payWithWeChat(weChatPay);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void payWithAlipay(JsonObject params) {
        view.showLoading();
        Observable observable = ApiClient.getInstance().payByAlipay(UserSession.getToken(), params).compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String str) {
                view.hideLoading();
                // The server's string result goes to the view unchanged for the Alipay step.
                view.payWithAlipay(str);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        observable.subscribe(observer);
        view.addDisposable((Disposable) observer);

    }

    @Override
    public void payWithBalance(JsonObject params) {
        view.showLoading();
        Observable observable = ApiClient.getInstance().payByBalance(UserSession.getToken(), params).compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String str) {
                view.hideLoading();
                // The returned string is ignored, and a balance payment only signals success.
                view.onPaySuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the balance path calls resetPassword on failure, and it does so before
                // hiding loading; WeChat and Alipay errors only hide it.
                view.resetPassword();
                view.hideLoading();
            }
        };
        observable.subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void setView(ApplyQRCodeDisplay view) {
        this.view = view;
    }
}
