/*
 * Runs the two network calls of the search screen and reports back through the attached
 * InviteFromSearchUi. Each call shows the loading dialog, sends the session token with its
 * arguments, unwraps the response with ResponseTransformer and applies the shared schedulers. It
 * then hands its observer to the view so the view's composite disposable can cancel the request
 * when the screen closes. attachView must run before either call, since both use the view field
 * directly.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.invite.search;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.Customer;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.UserSession;

public class InviteFromSearchPresenterImpl implements InviteFromSearchPresenter {
    /**
     * Set only by attachView and null until then.
     */
    InviteFromSearchUi view;

    @Override
    public void attachView(InviteFromSearchUi view) {
        this.view = view;
    }

    @Override
    public void searchCustomer(String mobile) {

        view.showLoading();
        BaseResourceObserver<Customer> observer = new BaseResourceObserver<Customer>() {
            @Override
            public void onNext(Customer customer) {
                view.hideLoading();
                view.showCustomer(customer);
            }

            @Override
            public void onError(Throwable e) {
                // Keeps the base observer's error handling and adds only closing the loading
                // dialog, so the screen shows no search result.
                super.onError(e);
                view.hideLoading();
            }
        };

        ApiClient.getInstance().searchCustomer(UserSession.getToken(), mobile)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);

        // The observer is registered after subscribing, so the view can dispose a request still in
        // flight on destroy.
        view.addDisposable(observer);

    }

    @Override
    public void inviteCustomer(JsonObject data) {
        view.showLoading();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {

            @Override
            public void onNext(String s) {
                view.hideLoading();
                // Success is signalled without reading the returned string.
                view.onInviteSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        ApiClient.getInstance().inviteCustomer(UserSession.getToken(), data)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);

        view.addDisposable(observer);

    }
}
