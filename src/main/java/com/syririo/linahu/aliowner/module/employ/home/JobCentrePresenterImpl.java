/*
 * Fetches one page of the market's job ads or job-wanted posts for the view. Each load builds its
 * page body through pageParams, subscribes a BaseResourceObserver to the API call with the session
 * token, and hands that observer to the view as a Disposable. A result reaches setTotalPage before
 * the list, and every failure runs through handleError. attachView must run first, since every
 * method and observer reaches the view field.
 */
package com.syririo.linahu.aliowner.module.employ.home;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.EmploymentWithHome;
import com.syririo.linahu.aliowner.bean.JobWantedWithHome;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

public class JobCentrePresenterImpl implements JobCentrePresenter {

    /**
     * Null until attachView; read by both loaders, by pageParams and by every observer's
     * callbacks.
     */
    JobCentreContractView view;

    @Override
    public void attachView(JobCentreContractView view) {
        this.view = view;
    }

    /**
     * Builds the paging body, e.g. page 2 with size 20 gives {"page":2,"pageSize":20}. loading
     * true also switches the view to its full-screen loading state, so refresh and load-more pass
     * false to keep their own spinners.
     */
    private JsonObject pageParams(boolean loading, int page, int pageSize) {
        JsonObject params = new JsonObject();
        params.addProperty("page", page);
        params.addProperty("pageSize", pageSize);
        if (loading) {
            view.showLoading();
        }
        return params;
    }

    /**
     * Ends any refresh or load-more spinner first, then picks a status from the code on the
     * ApiException: 1002 shows the no-network state and any other code the error state. Code 401
     * shows the error state and then also starts the auth flow.
     */
    private void handleError(Throwable t) {
        view.finishRefresh();
        ApiException e = (ApiException) t;
        if (e.getCode() == 1002) {
            view.showNoNetwork();
        } else {
            view.showError();
        }
        if (e.getCode() == 401) {
            OwnerHelper.startAuthFlow();
        }
    }

    @Override
    public void loadRecruits(boolean loading, int page, int pageSize) {
        JsonObject params = pageParams(loading, page, pageSize);
        BaseResourceObserver<ListResponse<EmploymentWithHome>> observer = new BaseResourceObserver<ListResponse<EmploymentWithHome>>() {
            @Override
            public void onNext(ListResponse<EmploymentWithHome> response) {
                // The total page count is handed over before the list, so it is already set when
                // the page itself is shown.
                view.setTotalPage(response.getTotalPage());
                view.showRecruits(response.getList());
            }

            @Override
            public void onError(Throwable t) {
                handleError(t);
            }
        };
        ApiClient.getApi().listRecruitHome(UserSession.getToken(), params)
                .compose(ResponseTransformer.<ListResponse<EmploymentWithHome>>handleResult())
                .compose(RxSchedulers.getInstance().<ListResponse<EmploymentWithHome>>applySchedulers())
                .subscribe(observer);
        // The observer itself is the Disposable passed to the view; the presenter keeps no
        // reference to it.
        view.addDisposable(observer);
    }

    @Override
    public void loadJobWanteds(boolean loading, int page, int pageSize) {
        // Same flow as loadRecruits, against the job-wanted endpoint and delivering through
        // showJobWanteds.
        JsonObject params = pageParams(loading, page, pageSize);
        BaseResourceObserver<ListResponse<JobWantedWithHome>> observer = new BaseResourceObserver<ListResponse<JobWantedWithHome>>() {
            @Override
            public void onNext(ListResponse<JobWantedWithHome> response) {
                view.setTotalPage(response.getTotalPage());
                view.showJobWanteds(response.getList());
            }

            @Override
            public void onError(Throwable t) {
                handleError(t);
            }
        };
        ApiClient.getApi().listJobWantedHome(UserSession.getToken(), params)
                .compose(ResponseTransformer.<ListResponse<JobWantedWithHome>>handleResult())
                .compose(RxSchedulers.getInstance().<ListResponse<JobWantedWithHome>>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
