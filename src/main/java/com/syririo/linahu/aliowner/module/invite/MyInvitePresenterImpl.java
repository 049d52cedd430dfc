/*
 * Sends the invite screen's network requests and reports the results back to the attached view.
 * Each method builds an Observable from the API service with the session token, unwraps it through
 * ResponseTransformer and applies the shared schedulers. It then subscribes a BaseResourceObserver
 * that is also given to the view as a Disposable, so the view can cancel it. attachView must run
 * first, since every method dereferences the view field.
 */
package com.syririo.linahu.aliowner.module.invite;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.Invite;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyInvitePresenterImpl implements MyInvitePresenter {

    /**
     * Set only by attachView and null until then.
     */
    MyInviteViewContract view;

    @Override
    public void rejectInvite(JsonObject jsonObject) {
        view.showProgress();
        // On success this hides the dialog and hands off to onDealSuccess, which reloads the list;
        // on error the base observer's handling runs first, then the dialog is hidden.
        Observable observable = ApiClient.getService().dealInvite(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {

            @Override
            public void onNext(String string) {
                view.hideProgress();
                view.onDealSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
        };
        observable.subscribe(observer);
        // Registered with the view so that its onDestroy disposes an unfinished request.
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void acceptInvite(JsonObject jsonObject) {
        view.showProgress();
        // Same flow as rejectInvite but through dealOtherInvite; the view chooses between the two
        // by invite type, not by the decision being sent.
        Observable observable = ApiClient.getService().dealOtherInvite(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {

            @Override
            public void onNext(String string) {
                view.hideProgress();
                view.onDealSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
        };
        observable.subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void attachView(MyInviteViewContract mvpView) {
        view = mvpView;
    }

    @Override
    public void loadInvites(boolean showProgress, int page, int pageSize) {
        // The body carries only the paging pair, for example page 2 with pageSize 20.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        // When showProgress is false (pull-to-refresh, load-more, or the reload after a decision),
        // the status view is left as it is.
        if (showProgress) view.showLoading();
        Observable observable = ApiClient.getService().getMyInviteList(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ListResponse<Invite>> observer = new BaseResourceObserver<ListResponse<Invite>>() {

            @Override
            public void onNext(ListResponse<Invite> inviteListResponse) {
                // The total is stored before the page is delivered, so the view's next load-more
                // check already uses the new value.
                view.setTotalPage(inviteListResponse.getTotalPage());
                List<Invite> orders = inviteListResponse.getList();

                view.loadInvites(orders);

            }

            @Override
            public void onError(Throwable e) {
                // Unlike the deal observers, this one does not call super.onError, so all
                // list-loading error handling happens here, starting with ending the spinners and
                // rolling back the page.
                view.finishRefreshing();
                // The error is expected to be an ApiException that carries a code and a message.
                ApiException ex = (ApiException) e;
                // Code 1002 shows the no-network state instead of the error state.
                if (ex.getCode() == 1002) view.showNoNetwork();
                else view.showError();
                // A 401 shows the error state and then also starts the auth flow.
                if (ex.getCode() == 401) OwnerHelper.startAuthFlow();
                Log.e("getData", ex.getMsg());
            }
        };
        observable.subscribe(observer);
        view.addDisposable((Disposable) observer);
    }
}
