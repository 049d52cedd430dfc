/*
 * Requests one page of the market's project offers and reports the outcome to the attached view,
 * which must be set through attachView before loadProjects runs. The request body is {"page",
 * "pageSize"}, sent with the session token. On success the total page count goes to the view
 * before the page's offers. On failure the view's refresh stops and one status page is chosen. The
 * observer is handed to the view as a Disposable.
 */
package com.syririo.linahu.aliowner.module.project.fragment.accept.home;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.AcceptProjectWithHome;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

public class AcceptProjectWithHomePresenterImpl implements AcceptProjectWithHomePresenter {

    AcceptProjectWithHomeContractView view;

    @Override
    public void attachView(AcceptProjectWithHomeContractView view) {
        this.view = view;
    }

    @Override
    public void loadProjects(boolean loading, int page, int pageSize) {
        JsonObject params = new JsonObject();
        params.addProperty("page", page);
        params.addProperty("pageSize", pageSize);
        // Only a call with loading true swaps in the loading page, and it does so before the
        // request starts.
        if (loading) {
            view.showLoading();
        }
        BaseResourceObserver<ListResponse<AcceptProjectWithHome>> observer = new BaseResourceObserver<ListResponse<AcceptProjectWithHome>>() {
            @Override
            public void onNext(ListResponse<AcceptProjectWithHome> response) {
                view.setTotalPage(response.getTotalPage());
                view.showProjects(response.getList());
            }

            @Override
            public void onError(Throwable t) {
                // The refresh indicators stop first. Code 1002 picks the no-network page and any
                // other code the error page; a 401 also starts the auth flow after that page.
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
        };
        ApiClient.getApi().listIndexAcceptProjects(UserSession.getToken(), params)
                .compose(ResponseTransformer.<ListResponse<AcceptProjectWithHome>>handleResult())
                .compose(RxSchedulers.getInstance().<ListResponse<AcceptProjectWithHome>>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
