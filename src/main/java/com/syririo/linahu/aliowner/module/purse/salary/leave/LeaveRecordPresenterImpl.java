/*
 * Fetches leave records for the attached view. loadRecords builds an id-and-date request, sends it
 * with the session token, and routes the result either to showRecords or to the error path. It
 * then hands the subscription to the view for disposal. attachView must run before loadRecords,
 * because every step dereferences view.
 */
package com.syririo.linahu.aliowner.module.purse.salary.leave;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.LeaveWithDriver;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class LeaveRecordPresenterImpl implements LeaveRecordPresenter {
    /**
     * Set only by attachView; null before that call.
     */
    LeaveRecordContract view;

    @Override
    public void attachView(LeaveRecordContract view) {
        this.view = view;
    }

    @Override
    public void loadRecords(boolean fresh, int id, String date) {
        JsonObject params = new JsonObject();
        params.addProperty("id", Integer.valueOf(id));
        params.addProperty("date", date);
        // Pull-to-refresh passes false, so the status view keeps showing the list while the
        // refresh header is active.
        if (fresh) view.showLoading();
        Observable<List<LeaveWithDriver>> observable = ApiClient.getInstance().getLeaveRecords(UserSession.getToken(), params).compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<LeaveWithDriver>> observer = new BaseResourceObserver<List<LeaveWithDriver>>() {
            @Override
            public void onNext(List<LeaveWithDriver> data) {
                view.showRecords(data);
            }

            @Override
            public void onError(Throwable e) {
                // The refresh indicators are stopped first so a failed pull does not keep
                // spinning; on success, showRecords stops them instead.
                view.finishRefreshing();
                ApiException exception = (ApiException) e;
                // Code 1002 shows the no-network view and every other code the error view; code
                // 401 also triggers handleUnauthorized.
                if (exception.getCode() == 1002)
                    view.showNetworkError();
                else
                    view.showError();
                if (exception.getCode() == 401) {
                    OwnerHelper.handleUnauthorized();
                }
                Log.e("getData", exception.getMsg());

            }
        };
        observable.subscribe(observer);
        // The view owns the subscription from here and disposes it in onDestroy; the cast assumes
        // the observer is also a Disposable.
        view.addDisposable((Disposable) observer);
    }
}
