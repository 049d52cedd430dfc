/*
 * Runs the accept-invite network calls and reports the results to the attached view. Each method
 * builds an observer and sends an ApiClient request with the session token through
 * ResponseTransformer and RxSchedulers. It then subscribes and hands the observer to
 * view.addDisposable, so the view can dispose of it. The two write calls call view.showEmpty
 * before the request, call hideLoading when it ends, and call reloadData on success. loadInvites
 * returns a page and the total page count to the view. attachView must run before any other
 * method, because every method dereferences view.
 */
package com.syririo.linahu.aliowner.module.ally.invite.list.fragment.accept;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.InviteWithAlly;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AcceptInvitePresenterImpl implements AcceptInvitePresenter {
    /**
     * Set only by attachView and null until then.
     */
    AcceptInviteViewContract view;

    @Override
    public void updateInviteState(JsonObject params) {
        view.showEmpty();
        // On success the progress is hidden and the view reloads from page 1, so the replied
        // invite appears with its new state.
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String data) {
                view.hideLoading();
                view.reloadData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        ApiClient.getApi()
                .replyAllyInvite(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void acceptWithVehicle(JsonObject params) {
        view.showEmpty();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String data) {
                view.hideLoading();
                view.reloadData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        ApiClient.getApi()
                .acceptAllyInviteWithVehicle(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void attachView(AcceptInviteViewContract view) {
        this.view = view;
    }

    @Override
    public void loadInvites(boolean showLoading, int page, int size, int status, int type) {
        // The view passes false for pull-to-refresh, load-more and reloadData.
        if (showLoading) {
            view.showLoading();
        }
        BaseResourceObserver<ListResponse<InviteWithAlly>> observer = new BaseResourceObserver<ListResponse<InviteWithAlly>>() {
            @Override
            public void onNext(ListResponse<InviteWithAlly> response) {
                // The total page count is stored before the rows are shown, so the view's
                // load-more check uses the value from this response.
                view.setTotalPage(response.getTotalPage());
                List<InviteWithAlly> result = response.getList();
                view.showInvites(result);
            }

            @Override
            public void onError(Throwable e) {
                // finishRefresh comes first, so the refresh indicators stop and a failed load-more
                // steps pageNo back whatever the error code.
                view.finishRefresh();
                ApiException exception = (ApiException) e;
                // Code 1002 shows the no-network page, while other failures show the error page.
                // 401 also starts the auth flow.
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                if (exception.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData", exception.getMsg());
            }
        };
        ApiClient.getApi()
                .listInvitePartners(UserSession.getToken(), page, size, status == -1 ? "" : status + "", type)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((Disposable) observer);
    }
}
