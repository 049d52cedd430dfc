/*
 * Builds salary-history and driver-list requests, sends them through the shared ApiClient with the
 * session token, and reports the results to the attached view. Both loads follow the same path:
 * build the observable, subscribe a BaseResourceObserver that sends onNext to the view's display
 * methods and onError to its status pages, then hand the observer to view.addDisposable so the
 * view can dispose it. attachView must run before either load, because both of them and their
 * callbacks dereference view.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.carowner.fragment.ready;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.DriverWithSalary;
import com.syririo.linahu.aliowner.bean.response.SalaryHistoryWithOwnerResponse;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

import java.util.List;

public class SalaryReadyPresenter implements SalaryReadyPresenterContract {

    SalaryReadyViewContract view;

    @Override
    public void attachView(SalaryReadyViewContract view) {
        this.view = view;
    }

    @Override
    public void loadSalaries(boolean isShowLoading, int page, int pageSize, int type, String time, int orgId, int state) {
        if (isShowLoading) {
            view.showLoading();

        }
        // The request body holds page, pageSize, type, time and state, plus driverId when a driver
        // is picked; for example page 2 with pageSize 20 asks for the second block of twenty rows.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("time", time);
        // orgId is sent under the key driverId; 0 is the view's all-drivers choice, so the key is
        // left out and no driver filter is sent.
        if (orgId != 0) {
            jsonObject.addProperty("driverId", orgId);
        }

        jsonObject.addProperty("state", state);
        Observable<SalaryHistoryWithOwnerResponse> setSubmitCodeNetwork = ApiClient.getInstance()
                .getSalaryHistory(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver resourceObserver = new BaseResourceObserver<SalaryHistoryWithOwnerResponse>() {
            @Override
            public void onNext(SalaryHistoryWithOwnerResponse response) {
                // The total must be stored before showSalaries, because showSalaries compares the
                // current page with it to decide whether to append the totals row.
                view.setTotalPage(response.getPage().getTotalPage());
                view.showSalaries(response);
            }

            @Override
            public void onError(Throwable e) {
                view.finishRefreshing();
                // The cast expects every error reaching this observer to be an ApiException, which
                // carries the code and message used below.
                ApiException exception = (ApiException) e;
                // Code 1002 shows the no-network page; any other code shows the error page.
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                // A 401 has already shown the error page through the else branch above, and then
                // also logs the owner out.
                if (exception.getCode() == 401) {
                    OwnerHelper.logout();
                }
                Log.e("getData", exception.getMsg());
            }
        };
        setSubmitCodeNetwork.subscribe(resourceObserver);
        // Registering the observer lets the view's onDestroy dispose a request that is still in
        // flight.
        view.addDisposable(resourceObserver);
    }

    @Override
    public void loadDrivers() {
        Observable<List<DriverWithSalary>> setSubmitCodeNetwork = ApiClient.getInstance()
                .listSalaryDrivers(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver resourceObserver = new BaseResourceObserver<List<DriverWithSalary>>() {
            @Override
            public void onNext(List<DriverWithSalary> drivers) {
                view.showDrivers(drivers);
            }

            @Override
            public void onError(Throwable e) {
                ApiException exception = (ApiException) e;
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                if (exception.getCode() == 401) {
                    OwnerHelper.logout();
                }
                Log.e("getData", exception.getMsg());
            }
        };
        setSubmitCodeNetwork.subscribe(resourceObserver);
        view.addDisposable(resourceObserver);
    }
}
