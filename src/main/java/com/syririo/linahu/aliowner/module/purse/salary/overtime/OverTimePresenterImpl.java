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

import e.a.f_2;
import e.a.m.b_2;

import java.util.List;

/**
 * Holds the view from attachView; loadOverTimes must not be called before a view is attached.
 */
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
        if (showLoading)
            view.showLoading();
        f_2 observable = ApiClient.getApi().getOverTimeList(UserSession.getToken(), params)
                .a(ResponseTransformer.handleResult())
                .a(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<OverTime>> observer = new BaseResourceObserver<List<OverTime>>() {
            @Override
            public void onNext(List<OverTime> data) {
                view.showOverTimeList(data);
            }

            @Override
            public void onError(Throwable e) {
                view.finishRefresh();
                // Assumes every error reaching this observer is an ApiException; any other
                // throwable fails this cast.
                ApiException apiException = (ApiException) e;

                // 1002: no network connection
                if (apiException.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }

                // A 401 still shows the error state first, then sends the user to login.
                if (apiException.getCode() == 401) {
                    OwnerHelper.toLogin();
                }

                Log.e("getData", apiException.getMsg());
            }
        };
        observable.c(observer);
        // The observer is also a disposable, so the view can cancel this request on destroy.
        b_2 disposable = (b_2) observer;
        view.addDisposable(disposable);
    }
}
