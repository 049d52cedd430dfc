/*
 * Presenter behind the posted-projects screen. loadProjects posts page and pageSize to the
 * index-project list endpoint and passes the total page count and the list to the view;
 * acceptProject posts one project id and reports success so the view can reload. Both calls run
 * through ResponseTransformer.handleResult and the shared schedulers, then register their observer
 * with the view as a disposable. attachView must come first, since every method dereferences view.
 */
package com.syririo.linahu.aliowner.module.project.fragment.send.home;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.SendProjectWithHome;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

public class SendProjectWithHomePresenterImpl implements SendProjectWithHomePresenter {

    /**
     * Set by attachView and null before it, so a load called earlier throws.
     */
    SendProjectWithHomeContractView view;

    @Override
    public void attachView(SendProjectWithHomeContractView view) {
        this.view = view;
    }

    @Override
    public void loadProjects(boolean loading, int page, int pageSize) {
        JsonObject params = new JsonObject();
        params.addProperty("page", page);
        params.addProperty("pageSize", pageSize);
        // With loading false the current status view stays in place, as when an undertaking
        // reloads the list through loadData(false).
        if (loading) {
            view.showLoading();
        }
        BaseResourceObserver<ListResponse<SendProjectWithHome>> observer = new BaseResourceObserver<ListResponse<SendProjectWithHome>>() {
            @Override
            public void onNext(ListResponse<SendProjectWithHome> response) {
                // The page count is set before the list, so it is already in place when
                // showProjects runs.
                view.setTotalPage(response.getTotalPage());
                view.showProjects(response.getList());
            }

            @Override
            public void onError(Throwable t) {
                // Refresh ends on every failure. The cast requires every error that reaches this
                // point to be an ApiException.
                view.finishRefresh();
                ApiException e = (ApiException) t;
                // Code 1002 selects the no-network status and any other code the error status; a
                // 401 also starts the auth flow after the error status is shown.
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
        ApiClient.getApi().listIndexProjects(UserSession.getToken(), params)
                .compose(ResponseTransformer.<ListResponse<SendProjectWithHome>>handleResult())
                .compose(RxSchedulers.getInstance().<ListResponse<SendProjectWithHome>>applySchedulers())
                .subscribe(observer);
        // Registered with the view so that its disposables can cancel the request.
        view.addDisposable(observer);
    }

    @Override
    public void acceptProject(int id) {
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                view.onAcceptSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // The base observer's error handling runs first, then the dialog is hidden; unlike
                // loadProjects, no status view changes here.
                super.onError(e);
                view.hideProgress();
            }
        };
        ApiClient.getApi().acceptProject(UserSession.getToken(), params)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
