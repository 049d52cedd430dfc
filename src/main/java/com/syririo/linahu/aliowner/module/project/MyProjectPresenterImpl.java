/*
 * Loads pages of the user's posted or undertaken projects and deletes one of either, driving the
 * view through each request. Both list loads build the same page body, send it with the session
 * token, set the total page count before the rows, and route failures through one handler. Both
 * deletes wrap the id and share one path that shows a progress dialog, toasts and asks the view to
 * reload on success. Every request's observer goes to the view through addDisposable. attachView
 * must run first, since every method reaches the view through the field.
 */
package com.syririo.linahu.aliowner.module.project;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.AcceptProject;
import com.syririo.linahu.aliowner.bean.SendProject;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.Response;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

public class MyProjectPresenterImpl implements MyProjectPresenter {

    MyProjectContractView view;

    @Override
    public void attachView(MyProjectContractView view) {
        this.view = view;
    }

    /**
     * Builds the body {"page", "pageSize"}; for example page 2 with size 20 gives
     * {"page":2,"pageSize":20}. When loading is true it also switches the view to its loading page
     * before the request goes out. Callers passing false keep the current content on screen.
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
     * Stops the refresh indicators first, then picks one status page: code 1002 shows the
     * no-network page and any other code the error page. A 401 also starts the auth flow after the
     * error page is shown.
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
    public void loadSendProjects(boolean loading, int page, int pageSize) {
        JsonObject params = pageParams(loading, page, pageSize);
        BaseResourceObserver<ListResponse<SendProject>> observer = new BaseResourceObserver<ListResponse<SendProject>>() {
            @Override
            public void onNext(ListResponse<SendProject> response) {
                // The total page count is set before the rows are handed over.
                view.setTotalPage(response.getTotalPage());
                view.showSendProjects(response.getList());
            }

            @Override
            public void onError(Throwable t) {
                handleError(t);
            }
        };
        ApiClient.getApi().listPsProjects(UserSession.getToken(), params)
                .compose(ResponseTransformer.<ListResponse<SendProject>>handleResult())
                .compose(RxSchedulers.getInstance().<ListResponse<SendProject>>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void loadAcceptProjects(boolean loading, int page, int pageSize) {
        JsonObject params = pageParams(loading, page, pageSize);
        BaseResourceObserver<ListResponse<AcceptProject>> observer = new BaseResourceObserver<ListResponse<AcceptProject>>() {
            @Override
            public void onNext(ListResponse<AcceptProject> response) {
                view.setTotalPage(response.getTotalPage());
                view.showAcceptProjects(response.getList());
            }

            @Override
            public void onError(Throwable t) {
                handleError(t);
            }
        };
        ApiClient.getApi().listPsAcceptProjects(UserSession.getToken(), params)
                .compose(ResponseTransformer.<ListResponse<AcceptProject>>handleResult())
                .compose(RxSchedulers.getInstance().<ListResponse<AcceptProject>>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void deleteSendProject(int id) {
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        // Both deletes send {"id": id} and differ only in the endpoint.
        delete(ApiClient.getApi().deleteProject(UserSession.getToken(), params));
    }

    @Override
    public void deleteAcceptProject(int id) {
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        delete(ApiClient.getApi().deleteAcceptProject(UserSession.getToken(), params));
    }

    /**
     * Shows the progress dialog before subscribing, and each outcome, success or error, hides it
     * again. On success it toasts and asks the view to reload the current list. On error the base
     * observer's handling runs first.
     */
    private void delete(Observable<Response<String>> request) {
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                ToastUtil.show("删除成功");
                view.reload();
            }

            @Override
            public void onError(Throwable e) {
                // super.onError keeps the base observer's error handling; this presenter adds only
                // the dialog dismissal.
                super.onError(e);
                view.hideProgress();
            }
        };
        request.compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
