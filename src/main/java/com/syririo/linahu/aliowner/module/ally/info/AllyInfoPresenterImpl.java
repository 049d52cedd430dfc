/*
 * Runs the two network calls of the ally detail screen through ApiClient with the session token,
 * unwrapping results and applying schedulers, then reports back through the attached AllyInfoUi.
 * Each observer is handed to the view's addDisposable so the view can cancel it on teardown.
 */
package com.syririo.linahu.aliowner.module.ally.info;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.AllyInfo;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

public class AllyInfoPresenterImpl implements AllyInfoPresenter {

    /**
     * Null until attachView runs; both request methods call it at once, so attachView must come
     * first.
     */
    AllyInfoUi view;

    @Override
    public void unbindAlly(JsonObject jsonObject) {
        // Unbinding uses the blocking dialog rather than the status view; hideLoading dismisses it
        // on both success and error.
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                ToastUtil.show("解绑成功");
                view.onUnBindSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        ApiClient.getInstance()
                .unbindAlly(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // Registering after subscribe still lets the view dispose the call if the screen closes
        // before the answer arrives.
        view.addDisposable(observer);
    }

    @Override
    public void loadAllyInfo(boolean isFirst,int  allyId) {
        // Only the first load shows the full-screen loading state; later calls refresh without it.
        if (isFirst) {
            view.showLoading();
        }
        BaseResourceObserver<AllyInfo> observer = new BaseResourceObserver<AllyInfo>() {
            @Override
            public void onNext(AllyInfo allyInfo) {
                view.showAllyInfo(allyInfo);
            }

            @Override
            public void onError(Throwable e) {
                // The cast assumes every error reaching here is an ApiException.
                ApiException exception = (ApiException) e;
                // Code 1002 shows the no-network state; every other code shows the error state.
                if (exception.getCode() == 1002) {
                  view.showNoNetwork();
                } else {
                    view.showError();
                }
                // A 401 still shows the error state first, then starts the auth flow.
                if (exception.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }

                Log.e("getData",exception.getMsg());
            }


        };
        ApiClient.getInstance()
                .getAllyInfo(UserSession.getToken(),allyId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);

    }

    @Override
    public void attachView(AllyInfoUi ui) {
        this.view = ui;
    }
}
