/*
 * Turns the salary screen's filter and paging choices into two network requests, one for the car
 * owners offered in the owner picker and one for a page of salary records, and sends each result
 * or error back through the attached view. attachView must run before either load, because every
 * callback uses the view field. Each subscription is passed to the view through addDisposable so
 * the view can cancel it when it is destroyed. Both requests share the same error handling.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.driver;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.CarOwnerWithSalary;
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

public class MySalaryPresenterImpl implements MySalaryPresenter {
    /**
     * Set only by attachView and read inside the observer callbacks, which run after the request
     * returns.
     */
    MySalaryContractView view;

    @Override
    public void attachView(MySalaryContractView view) {
        this.view = view;
    }

    @Override
    public void loadCarOwners() {
        Observable observable = ApiClient.getInstance().getCarOwners(UserSession.getToken()).compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver baseResourceObserver = new BaseResourceObserver<List<CarOwnerWithSalary>>() {
                    @Override
                    public void onNext(List<CarOwnerWithSalary> tDriverInformationResponseResponse) {
                        view.showCarOwners(tDriverInformationResponseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The cast assumes failures arrive as ApiException. Code 1002 switches to
                        // the no-network state and any other code shows the generic error. A 401
                        // also forces a logout, so it both shows the error and logs out.
                        ApiException apiException = (ApiException) e;
                        if (apiException.getCode() == 1002) {
                            view.showNoNetwork();
                        } else view.showError();
                        if (apiException.getCode() == 401) {
                            OwnerHelper.forceLogout();
                        }
                        Log.e("getData", apiException.getMsg());
                    }


                };
        observable.subscribe(baseResourceObserver);
        // The cast relies on BaseResourceObserver being a Disposable; registering it lets the
        // view's onDestroy cancel a request that is still running.
        view.addDisposable((Disposable) baseResourceObserver);
    }

    @Override
    public void loadSalaryHistory(boolean isShowLoading, int page, int pageSize, String date, int carOwnerId, int status) {
        // Load-more and pull-to-refresh pass false, so the list stays visible instead of being
        // replaced by the loading state.
        if (isShowLoading) {
            view.showLoading();
        }
        // Example body: page 2, pageSize 20, time as the year-month string, the chosen owner id
        // under driverId (0 for all owners), and the status picker index under state (0 for all
        // records).
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("time", date);
        jsonObject.addProperty("driverId", carOwnerId);
        jsonObject.addProperty("state", status);
        Observable observable = ApiClient.getInstance().getDriverSalaryHistory(UserSession.getToken(), jsonObject).compose(ResponseTransformer.handleResult()).compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver baseResourceObserver = new BaseResourceObserver<SalaryHistoryWithOwnerResponse>() {
                    @Override
                    public void onNext(SalaryHistoryWithOwnerResponse tDriverInformationResponseResponse) {
                        // totalPage is stored before the list is shown, so the view's next
                        // load-more check compares against this response's page count.
                        view.setTotalPage(tDriverInformationResponseResponse.getPage().getTotalPage());
                        view.showSalaryHistory(tDriverInformationResponseResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This runs first so the refresh and load-more spinners stop and the page
                        // counter rolls back before the error state replaces the list.
                        view.finishRefresh();
                        ApiException apiException = (ApiException) e;
                        if (apiException.getCode() == 1002) {
                            view.showNoNetwork();
                        } else view.showError();
                        if (apiException.getCode() == 401) {
                            OwnerHelper.forceLogout();
                        }
                        Log.e("getData", apiException.getMsg());
                    }


                };
        observable.subscribe(baseResourceObserver);
        view.addDisposable((Disposable) baseResourceObserver);
    }
}
