/*
 * Sends the driver list's network requests and reports each result to the attached view. Each
 * method builds a BaseResourceObserver. It subscribes that observer to an ApiClient call carrying
 * the session token, passes the call through ResponseTransformer.handleResult and the shared
 * schedulers, and then registers the observer with the view through addDisposable. attachView must
 * run before any request, because every path calls methods on the stored view. Cancel and delete
 * show a progress dialog and, on success, ask the view to reload the list.
 */
package com.syririo.linahu.aliowner.module.driver.list;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.DriverWithManager;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import java.util.List;

public class DriverListPresenterImpl implements DriverListPresenter{
    /**
     * Set only by attachView and null until then.
     */
    DriverListViewContract view;


    @Override
    public void attachView(DriverListViewContract view) {
        this.view=view;
    }

    @Override
    public void loadDrivers(boolean showLoading,int page,int pageSize,int status) {
        // Request body for one page. For example, page 1, pageSize 20 and status 2 become three
        // number properties named page, pageSize and status.
        JsonObject object=new JsonObject();
        object.addProperty("page",page);
        object.addProperty("pageSize",pageSize);
        object.addProperty("status",status);
        // A loading request first switches the status view by calling showLoading.
        if (showLoading)
            view.showLoading();
        BaseResourceObserver<ListResponse<DriverWithManager>> observer=new BaseResourceObserver<ListResponse<DriverWithManager>>() {
            @Override
            public void onNext(ListResponse<DriverWithManager> driverResListResponse) {
                // The total page count is stored before the rows are shown, so the view's
                // load-more check already has the new limit.
                view.setTotalPage(driverResListResponse.getTotalPage());
                List<DriverWithManager> list=driverResListResponse.getList();
                view.showDrivers(list);
            }

            @Override
            public void onError(Throwable e) {
                // Ends both the refresh and load-more indicators, and in the view steps page back
                // when it is above 1.
                view.finishRefreshing();
                // The cast requires every error that reaches here to be an ApiException. Any other
                // Throwable would throw ClassCastException at this line.
                ApiException exception= (ApiException) e;
                // Code 1002 goes to showNoNetwork; every other code goes to showError.
                if (exception.getCode()==1002){
                    view.showNoNetwork();
                }else {
                    view.showError();
                }
                // A 401 code also logs the owner out through OwnerHelper, after showError has
                // already switched the status view.
                if (exception.getCode()==401){
                    OwnerHelper.logout();
                }
                Log.e("getData",exception.getMsg());
            }
        };
        ApiClient.getApi().getDriverList(UserSession.getToken(),object)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // Registered in the view's CompositeDisposable, which the view disposes in onDestroy. A
        // request still running when the screen is destroyed then stops calling back into it.
        view.addDisposable(observer);

    }

    @Override
    public void cancelInvite(JsonObject params) {
        view.showProgress();
        // On success the dialog is hidden and refreshData reloads page 1 without the full loading
        // state. On failure, super.onError runs the base observer's handling before the dialog is
        // hidden.
        BaseResourceObserver<String> observer=new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                view.refreshData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
        };
        ApiClient.getApi().cancelDriverInvite(UserSession.getToken(),params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void deleteDriver(JsonObject params) {
        view.showProgress();
        // Same flow as cancelInvite but calls deleteDriverRecord. The params object is passed
        // through as the view built it.
        BaseResourceObserver<String> observer=new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                view.refreshData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
        };
        ApiClient.getApi().deleteDriverRecord(UserSession.getToken(),params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
