/*
 * Sends invite requests for the invite screen, with one call for customers and one for allies,
 * both built the same way. Each call shows the loading dialog and posts the given JSON body with
 * the session token. On a result it hides the dialog and reports success, which closes the screen.
 * On failure it lets the base observer handle the error and then hides the dialog. attachView must
 * come first, because both calls use the stored view.
 */
package com.syririo.linahu.aliowner.module.qrcode.invite;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

public class InviteUserInfoPresenterImpl implements InviteUserInfoPresenter {
    private InviteUserInfoContract view;

    @Override
    public void inviteCustomer(JsonObject jsonObject) {
        view.showLoading();
        Observable<String> observable = ApiClient.getInstance().inviteCustomer(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                // The response string is ignored; any emitted value counts as success.
                view.hideLoading();
                view.onInviteSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The dialog is hidden on failure as well, so it does not stay open after an
                // error.
                view.hideLoading();

            }
        };
        observable.subscribe(observer);
        // Registering the observer lets the view cancel the request when it is destroyed.
        view.addDisposable(observer);

    }

    @Override
    public void inviteAlly(JsonObject jsonObject1) {
        view.showLoading();
        Observable<String> observable = ApiClient.getInstance().inviteAlly(UserSession.getToken(), jsonObject1)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                view.onInviteSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();

            }
        };
        // Same flow as the customer invite; only the API endpoint differs.
        observable.subscribe(observer);
        view.addDisposable(observer);
    }


    @Override
    public void attachView(InviteUserInfoContract view) {
        this.view = view;
    }


}
