/*
 * Runs the two network calls of the invite search screen and reports back through the attached
 * view. Each call shows loading, sends the session token with its argument, unwraps the response
 * with ResponseTransformer, applies the threading from RxSchedulers, and hands the subscription to
 * the view for disposal. attachView must be called before either method, since both use view.
 */
package com.syririo.linahu.aliowner.module.ally.invite.search;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.Ally;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.UserSession;

public class InviteSearchPresenterImpl implements InviteSearchPresenter {
    InviteSearchView view;
    @Override
    public void searchByMobile(String mobile) {
        view.showLoading();
        BaseResourceObserver d = ApiClient.getService().searchUserByMobile(UserSession.getToken(), mobile)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<Ally>() {
                    @Override
                    public void onNext(Ally ally) {
                        // Loading is hidden before the result is shown, so the found user appears
                        // without the loading overlay.
                        view.hideLoading();
                        view.showAlly(ally);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError keeps the base observer's error handling; loading is then
                        // hidden so the screen does not stay blocked.
                        super.onError(e);
                        view.hideLoading();
                    }
                });
        // The view owns the subscription and disposes it when the screen is destroyed.
        view.addDisposable(d);
    }

    @Override
    public void inviteAlly(JsonObject jsonObject) {
        view.showLoading();
        BaseResourceObserver d = ApiClient.getService().inviteAlly(UserSession.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        view.hideLoading();
                        // The view shows a toast and finishes the activity.
                        view.onInviteSuccess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }
                });
        view.addDisposable(d);
    }

    @Override
    public void attachView(InviteSearchView view) {
        // Must run before either request method, which both use this view.
        this.view=view;
    }
}
