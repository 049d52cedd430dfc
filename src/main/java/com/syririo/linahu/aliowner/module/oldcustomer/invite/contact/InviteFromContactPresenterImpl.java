/*
 * Runs the two network calls of the invite-from-contacts screens against a view set by attachView,
 * which must come before either call. loadInvited asks the subclass for the bound-or-invited list,
 * unwraps it through ResponseTransformer, switches threads through RxSchedulers and hands the list
 * to showInvited or picks an error page. invite does the same for the invite request, bracketing
 * it with the progress dialog. Each observer is passed to the view so it is disposed with the
 * screen.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.invite.contact;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.Response;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import java.util.List;

import io.reactivex.Observable;

/**
 * Loads the users already bound or invited, and invites several contacts at once; each screen
 * gives its own two endpoints.
 */
public abstract class InviteFromContactPresenterImpl<T, V extends InviteFromContactContractView<T>>
        implements BasePresenter<V> {

    /**
     * Null until attachView; both calls below dereference it directly.
     */
    protected V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    /** The users already bound or invited. */
    protected abstract Observable<Response<List<T>>> listInvited(String token);

    /** Invites the numbers in the body's "mobiles". */
    protected abstract Observable<Response<String>> sendInvite(String token, JsonObject params);

    protected void loadInvited() {
        view.showLoading();
        BaseResourceObserver<List<T>> observer = new BaseResourceObserver<List<T>>() {
            @Override
            public void onNext(List<T> users) {
                view.showInvited(users);
            }

            @Override
            public void onError(Throwable throwable) {
                ApiException exception = (ApiException) throwable;
                // 1002 is no network; any other failure shows the general error state, and a 401
                // also starts the login flow.
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                if (exception.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
            }
        };
        listInvited(UserSession.getToken())
                .compose(ResponseTransformer.<List<T>>handleResult())
                .compose(RxSchedulers.getInstance().<List<T>>applySchedulers())
                .subscribe(observer);
        // Handing the observer to the view lets its CompositeDisposable end the request when the
        // screen is destroyed.
        view.addDisposable(observer);
    }

    protected void invite(JsonObject params) {
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                view.onInviteSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // Lets the base observer handle the failure first, then closes the dialog opened
                // at the start of invite, which onNext also closes on success.
                super.onError(e);
                view.hideProgress();
            }
        };
        sendInvite(UserSession.getToken(), params)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
