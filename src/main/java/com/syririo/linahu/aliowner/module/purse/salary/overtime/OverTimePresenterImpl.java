/*
 * Fetches overtime rows for a salary id and date and pushes either the list or an error state into
 * the attached view. attachView must run before loadOverTimes, because the load calls the view
 * directly. The request passes through the result transformer and the scheduler setup. The
 * observer is then handed to the view, so the view's disposable set can cancel it.
 */
package com.syririo.linahu.aliowner.module.purse.salary.overtime;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.OverTime;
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

public class OverTimePresenterImpl implements OverTimePresenter {
    OverTimeView view;

    @Override
    public void attachView(OverTimeView view) {
        this.view = view;
    }

    @Override
    public void loadOverTimes(boolean showLoading, int salaryId, String recordDate) {
        JsonObject params = new JsonObject();
        params.addProperty("id", salaryId);
        params.addProperty("date", recordDate);
        // Passing false, as pull-to-refresh does, leaves the current content on screen while the
        // request runs.
        if (showLoading)
            view.showLoading();
        Observable observable = ApiClient.getApi().getOverTimeList(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<OverTime>> observer = new BaseResourceObserver<List<OverTime>>() {
            @Override
            public void onNext(List<OverTime> data) {
                view.showOverTimeList(data);
            }

            @Override
            public void onError(Throwable e) {
                view.finishRefresh();
                // Relies on every error reaching this observer being an ApiException.
                ApiException apiException = (ApiException) e;

                // 1002: no network connection
                if (apiException.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }

                // Checked apart from the branch above, so a 401 first shows the error state and
                // then sends the user to login.
                if (apiException.getCode() == 401) {
                    OwnerHelper.toLogin();
                }

                Log.e("getData", apiException.getMsg());
            }
        };
        observable.subscribe(observer);
        // The observer is cast to Disposable so the view can dispose of it on destroy and drop a
        // late result.
        Disposable disposable = (Disposable) observer;
        view.addDisposable(disposable);
    }
}
