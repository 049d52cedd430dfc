/*
 * Loads a driver's work records page by page and deletes single records, and reports each result
 * back to the attached view. Every request goes through ApiClient with the session token, then
 * through ResponseTransformer.handleResult and the shared schedulers. attachView must run before
 * either request method, because both use the view field without a check. Each subscription is
 * added to the view's disposables so that it is cancelled when the view is destroyed.
 */
package com.syririo.linahu.aliowner.module.driver.workrecord;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.WorkRecord;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import java.util.List;

public class WorkRecordPresenterImpl implements WorkRecordPresenter {
    WorkRecordViewContract view;

    @Override
    public void attachView(WorkRecordViewContract view) {
        this.view = view;
    }

    @Override
    public void loadRecords(boolean showLoading, int page, int pageSize, int driverId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        // The driver id is sent under the key "driveId".
        jsonObject.addProperty("driveId", driverId);
        if (showLoading)
            view.showLoading();
        BaseResourceObserver<ListResponse<WorkRecord>> observer = new BaseResourceObserver<ListResponse<WorkRecord>>() {
                    @Override
                    public void onNext(ListResponse<WorkRecord> workRecords) {
                        // The total page count is stored before the rows are shown, so the view's
                        // load-more check compares against the new total.
                        view.setTotalPage(workRecords.getTotalPage());
                        List<WorkRecord> list = workRecords.getList();
                        view.showRecords(list);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // This runs first on every failure. It stops the refresh and load-more
                        // indicators and gives back any page that a failed load-more had claimed.
                        view.finishRefreshing();
                        ApiException exception = (ApiException) throwable;
                        // Code 1002 shows the no-network state and any other code shows the error
                        // state. A 401 also starts the auth flow after the error state is shown.
                        if (exception.getCode() == 1002)
                            view.showNoNetwork();
                        else
                            view.showError();
                        if (exception.getCode() == 401) {
                            OwnerHelper.startAuthFlow();
                        }
                        Log.e("getData", ((ApiException) throwable).getMsg());
                    }
                };
        ApiClient.getApi().getWorkRecordList(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // Added to the view's composite so that WorkRecordView.onDestroy disposes it and no
        // callback reaches a destroyed screen.
        view.addDisposable((io.reactivex.disposables.Disposable) observer);
    }

    @Override
    public void deleteRecord(JsonObject jsonObject) {
        // In WorkRecordView this call shows the activity's loading dialog. The showProgressDialog
        // calls in the observer dismiss it, on success and on failure.
        view.hideProgressDialog();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>(){
                    @Override
                    public void onNext(String o) {
                        view.showProgressDialog();
                        // A successful delete reloads from page 1 without the full-screen loading
                        // state.
                        view.reloadData();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        view.showProgressDialog();

                    }
                };
        ApiClient.getApi().deleteWorkRecord(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable((io.reactivex.disposables.Disposable) observer);

    }
}
