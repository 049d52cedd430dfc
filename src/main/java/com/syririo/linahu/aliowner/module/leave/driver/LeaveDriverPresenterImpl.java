/*
 * Builds the paging body and the leave-request call, runs each through the API with the session
 * token, and turns the result into calls on the attached view. Every request's observer is passed
 * back to the view through addDisposable. All callbacks use the view field, so attachView must run
 * before either load or apply.
 */
package com.syririo.linahu.aliowner.module.leave.driver;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.LeaveWithDriver;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

public class LeaveDriverPresenterImpl implements LeaveDriverPresenter {

    /**
     * Set only by attachView and null until then.
     */
    LeaveDriverContractView view;

    @Override
    public void attachView(LeaveDriverContractView view) {
        this.view = view;
    }

    @Override
    public void loadLeaves(boolean loading, int page, int pageSize) {
        JsonObject params = new JsonObject();
        params.addProperty("page", page);
        params.addProperty("pageSize", pageSize);
        // With loading false the status view is left as it is, as for the reload after a new
        // request.
        if (loading) {
            view.showLoading();
        }
        BaseResourceObserver<ListResponse<LeaveWithDriver>> observer = new BaseResourceObserver<ListResponse<LeaveWithDriver>>() {
            @Override
            public void onNext(ListResponse<LeaveWithDriver> response) {
                // The total page count goes to the view before the page itself, so the paging
                // state is already set when showLeaves runs.
                view.setTotalPage(response.getTotalPage());
                view.showLeaves(response.getList());
            }

            @Override
            public void onError(Throwable t) {
                view.finishRefresh();
                // The error is read as an ApiException for its code. Code 1002 shows the
                // no-network view and any other code shows the error view. A 401 also starts the
                // auth flow after the error view.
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
        ApiClient.getApi().listDriverLeaves(UserSession.getToken(), params)
                .compose(ResponseTransformer.<ListResponse<LeaveWithDriver>>handleResult())
                .compose(RxSchedulers.getInstance().<ListResponse<LeaveWithDriver>>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void applyLeave(JsonObject params) {
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                view.onApplySuccess();
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs first, then the progress dialog closes; on success the
                // dialog closes before the view clears its form.
                super.onError(e);
                view.hideProgress();
            }
        };
        ApiClient.getApi().leaveDriver(UserSession.getToken(), params)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
