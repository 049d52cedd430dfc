/*
 * Loads pages of the signed-in user's own job-wanted posts and deletes one post by id, reporting
 * back through the view. Both calls send the session token with a JSON body, subscribe a
 * BaseResourceObserver, and hand that observer to the view as a Disposable. A successful delete
 * asks the view to reload, which restarts the list at page 1. attachView has to run before either
 * call.
 */
package com.syririo.linahu.aliowner.module.employ.jobwanted;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.JobWanted;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

public class MyJobWantedPresenterImpl implements MyJobWantedPresenter {

    JobWantedListView view;

    @Override
    public void attachView(JobWantedListView view) {
        this.view = view;
    }

    @Override
    public void loadJobWanteds(boolean loading, int page, int pageSize) {
        // The body is {"page", "pageSize"}. loading true also puts the view into its full-screen
        // loading state, while refresh and load-more pass false.
        JsonObject params = new JsonObject();
        params.addProperty("page", page);
        params.addProperty("pageSize", pageSize);
        if (loading) {
            view.showLoading();
        }
        BaseResourceObserver<ListResponse<JobWanted>> observer = new BaseResourceObserver<ListResponse<JobWanted>>() {
            @Override
            public void onNext(ListResponse<JobWanted> response) {
                // Total pages are set before the list, so the view's next load-more check compares
                // against this response's count.
                view.setTotalPage(response.getTotalPage());
                view.showJobWanteds(response.getList());
            }

            @Override
            public void onError(Throwable t) {
                // Ends the spinners first, which also lets the view step back a failed load-more
                // page. It then shows no-network for code 1002 or the error state for any other
                // code; 401 additionally starts the auth flow.
                view.finishRefresh();
                ApiException e = (ApiException) t;
                if (e.getCode() == 1002) {
                    view.showNetworkError();
                } else {
                    view.showError();
                }
                if (e.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
            }
        };
        ApiClient.getService().listRecruitWants(UserSession.getToken(), params)
                .compose(ResponseTransformer.<ListResponse<JobWanted>>handleResult())
                .compose(RxSchedulers.getInstance().<ListResponse<JobWanted>>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void deleteJobWanted(int id) {
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        // The progress dialog covers the whole delete. Each outcome below hides it, and success
        // also shows the toast "删除成功" and reloads from page 1.
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                ToastUtil.show("删除成功");
                view.reload();
            }

            @Override
            public void onError(Throwable t) {
                // The base observer's own error handling runs first; here only the progress dialog
                // is hidden, and the list is not reloaded.
                super.onError(t);
                view.hideProgress();
            }
        };
        ApiClient.getService().deleteWantRecruit(UserSession.getToken(), params)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
