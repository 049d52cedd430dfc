/*
 * Runs the two network calls of a trade list against the view set by attachView. loadTrades posts
 * page and pageSize, unwraps and threads the reply, and passes the TradeResponse to showTrades, or
 * ends the refresh and picks an error page. deleteTrade posts one id inside the progress dialog
 * and asks the view to reload on success. Subclasses supply only the two endpoints, and each
 * observer is handed to the view for disposal.
 */
package com.syririo.linahu.aliowner.module.order.invoice.trade;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.response.TradeResponse;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.Response;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

/**
 * Pages through a list of transactions and deletes one record; each list gives its own two
 * endpoints.
 */
public abstract class TradeListPresenterImpl<V extends TradeListContractView> implements TradeListPresenter<V> {

    protected V view;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    /** A page of records; the body carries "page" and "pageSize". */
    protected abstract Observable<Response<TradeResponse>> listTrades(String token, JsonObject params);

    /** Deletes the record whose "id" the body carries. */
    protected abstract Observable<Response<String>> deleteRecord(String token, JsonObject params);

    @Override
    public void loadTrades(boolean loading, int page, int pageSize) {
        JsonObject params = new JsonObject();
        params.addProperty("page", page);
        params.addProperty("pageSize", pageSize);
        // With false, the current content stays on screen during the fetch; only the reply or an
        // error changes it.
        if (loading) {
            view.showLoading();
        }
        BaseResourceObserver<TradeResponse> observer = new BaseResourceObserver<TradeResponse>() {
            @Override
            public void onNext(TradeResponse response) {
                view.showTrades(response);
            }

            @Override
            public void onError(Throwable t) {
                // Ends any refresh animation before the error page is chosen, so it is stopped on
                // every failure.
                view.finishRefresh();
                ApiException e = (ApiException) t;
                // 1002 is no network; any other code shows the error page, and a 401 also starts
                // login.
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
        listTrades(UserSession.getToken(), params)
                .compose(ResponseTransformer.<TradeResponse>handleResult())
                .compose(RxSchedulers.getInstance().<TradeResponse>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void deleteTrade(long id) {
        JsonObject params = new JsonObject();
        params.addProperty("id", id);
        // The dialog opened here is closed on both outcomes: in onNext, and after the base error
        // handling.
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                ToastUtil.show("删除成功");
                // Success only triggers a reload; the list is not edited locally, so the deleted
                // row disappears when the reload returns.
                view.reload();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
        };
        deleteRecord(UserSession.getToken(), params)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
