/*
 * Turns the screen's filter and paging values into salary history and driver list requests through
 * ApiClient, and returns the results through the attached HistorySalaryView. Each request carries
 * the session token, is unwrapped by ResponseTransformer.handleResult and given the shared
 * schedulers. It is then subscribed with a BaseResourceObserver, which is handed to the view for
 * disposal. attachView must run before either fetch, since both fetches call the view directly.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.carowner.fragment.history;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.DriverWithSalary;
import com.syririo.linahu.aliowner.bean.response.SalaryHistoryWithOwnerResponse;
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

public class SalaryHistoryPresenterImpl implements SalaryHistoryPresenter {
    HistorySalaryView view;
    @Override
    public void fetchDrivers() {
        Observable observable = ApiClient.getInstance().listSalaryDrivers(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver o = new BaseResourceObserver<List<DriverWithSalary>>() {
            @Override
            public void onNext(List<DriverWithSalary> driverWithSalaries) {
                // The view builds the driver picker from this list and opens it.
                view.showDriverList(driverWithSalaries);
            }

            @Override
            public void onError(Throwable e) {
                ApiException exception = (ApiException) e;
                // Code 1002 switches the screen to its no-network state and any other code to the
                // error state. Code 401 additionally starts the auth flow.
                if (exception.getCode() == 1002) {
                    view.showNetworkError();
                } else {
                    view.showError();
                }
                if (exception.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData", exception.getMsg());
            }
        };
        observable.subscribe(o);
        // The view disposes this observer in onDestroy, which ends a request still running when
        // the screen goes away.
        view.addDisposable((Disposable) o);
    }

    @Override
    public void attachView(HistorySalaryView view) {
        this.view = view;
    }

    @Override
    public void fetchHistory(boolean firstPage, int page, int pageSize, int type, String time, int driverId, int state) {
        // Only a first-page load swaps the screen to the loading state. Refreshes and later pages
        // keep the list visible.
        if (firstPage) {
            view.showLoading();
        }
        JsonObject param = new JsonObject();
        param.addProperty("page", page);
        param.addProperty("pageSize", pageSize);
        param.addProperty("type", type);
        param.addProperty("time", time);
        // A driverId of 0 leaves the field out of the request entirely.
        if (driverId != 0) {
            param.addProperty("driverId", driverId);
        }
        param.addProperty("state", state);
        Observable observable = ApiClient.getInstance().getSalaryHistory( UserSession.getToken(),param)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver o = new BaseResourceObserver<SalaryHistoryWithOwnerResponse>() {
            @Override
            public void onNext(SalaryHistoryWithOwnerResponse response) {
                // The total page count is set before showHistory, because showHistory compares the
                // current page with it to decide whether to add the summary row.
                view.setTotalPage(response.getPage().getTotalPage());
                view.showHistory(response);
            }

            @Override
            public void onError(Throwable e) {
                // Stops both refresh indicators and rolls back a load-more page before the error
                // state is chosen.
                view.finishLoading();
                ApiException exception = (ApiException) e;
                if (exception.getCode() == 1002) {
                    view.showNetworkError();
                } else {
                    view.showError();
                }
                if (exception.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData", exception.getMsg());
            }
        };
        observable.subscribe(o);
        view.addDisposable((Disposable) o);
    }
}
