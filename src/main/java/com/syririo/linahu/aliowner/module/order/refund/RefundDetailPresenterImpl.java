/*
 * Fetches a refund record and reports it to the attached view. loadRefundDetail puts the view into
 * its loading state and posts the order id as a JSON body with the session token. The response
 * goes through result handling and scheduling, and then the observer either fills the view or
 * picks an error state. attachView must be called first, since every step talks to view.
 */
package com.syririo.linahu.aliowner.module.order.refund;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.RefundDetail;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.disposables.Disposable;

public class RefundDetailPresenterImpl implements RefundDetailPresenter {

    /**
     * The observer callbacks read this field when they fire, so they report to whichever view is
     * attached at that moment.
     */
    RefundDetailContractView view;

    @Override
    public void loadRefundDetail(long orderId) {
        view.showLoading();
        JsonObject body = new JsonObject();
        // The request body is just the id, e.g. {"id": 42} for order 42.
        body.addProperty("id", orderId);
        BaseResourceObserver<RefundDetail> observer = new BaseResourceObserver<RefundDetail>() {
            @Override
            public void onNext(RefundDetail refundDetail) {
                view.showContent();
                view.showRefundDetail(refundDetail);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first so the base observer's own error handling still happens
                // before the view changes state.
                super.onError(e);
                // onError treats every error reaching it as an ApiException, which is what the
                // composed ResponseTransformer is relied on to deliver.
                ApiException ex = (ApiException) e;
                // Code 1002 selects the no-network state; any other code shows the generic error
                // state. Either way the status layer leaves its loading state.
                if (ex.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
            }
        };
        // handleResult is composed before the schedulers, so onNext receives a ready RefundDetail
        // rather than a raw response wrapper.
        ApiClient.getApi().getRefundDetail(UserSession.getToken(), body)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // the observer doubles as the request's disposable
        view.addDisposable((Disposable) observer);
    }

    /**
     * Must be called before loadRefundDetail; a later call replaces the view that pending
     * callbacks report to.
     */
    @Override
    public void attachView(RefundDetailContractView view) {
        this.view = view;
    }
}
