/*
 * Builds a {page, pageSize} body and picks the endpoint for made or received complaints by the
 * emitted flag, both sent with the session token. The response goes through ResponseTransformer
 * and the shared schedulers into a BaseResourceObserver that passes the page count and then the
 * rows to the view, and the observer is handed to the view for disposal. attachView must run
 * before loadComplains, as every step goes through the view field.
 */
package com.syririo.linahu.aliowner.module.complain.list;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.Complain;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.Response;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

public class MyComplainPresenterImpl implements MyComplainPresenter {

    MyComplainContractView view;

    @Override
    public void attachView(MyComplainContractView view) {
        this.view = view;
    }

    @Override
    public void loadComplains(boolean loading, boolean emitted, int page, int pageSize) {
        JsonObject params = new JsonObject();
        params.addProperty("page", page);
        params.addProperty("pageSize", pageSize);
        // Only a loading request swaps the status view to its loading state; otherwise the current
        // list stays visible while the page loads.
        if (loading) {
            view.showLoading();
        }
        Observable<Response<ListResponse<Complain>>> request = emitted
                ? ApiClient.getApi().listEmitComplaints(UserSession.getToken(), params)
                : ApiClient.getApi().listReceivedComplaints(UserSession.getToken(), params);
        BaseResourceObserver<ListResponse<Complain>> observer = new BaseResourceObserver<ListResponse<Complain>>() {
            @Override
            public void onNext(ListResponse<Complain> response) {
                // The page count is set before the rows are shown, so the view already holds this
                // response's total when the page arrives.
                view.setTotalPage(response.getTotalPage());
                view.showComplains(response.getList());
            }

            @Override
            public void onError(Throwable t) {
                // Refresh is ended first so the pull indicator stops whichever error state
                // follows.
                view.finishRefresh();
                // The cast expects every error to arrive as an ApiException; code 1002 selects the
                // no-network state and any other code the error state.
                ApiException e = (ApiException) t;
                if (e.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                // A 401 still shows the error state, then also starts the auth flow.
                if (e.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
            }
        };
        request.compose(ResponseTransformer.<ListResponse<Complain>>handleResult())
                .compose(RxSchedulers.getInstance().<ListResponse<Complain>>applySchedulers())
                .subscribe(observer);
        // Handing the observer to the view lets it be disposed with the screen while a request is
        // still in flight.
        view.addDisposable(observer);
    }
}
