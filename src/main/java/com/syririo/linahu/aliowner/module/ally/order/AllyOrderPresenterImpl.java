/*
 * Fetches one page of ally orders for the attached view. requestOrders builds a JSON body with
 * page, pageSize and orderType, sends it with the session token through ApiClient, and passes the
 * result through the response and scheduler transformers. A success hands the total page count and
 * the list to the view. A failure closes the refresh spinners and picks an error state. attachView
 * must be called before requestOrders, since every step reports to the stored view.
 */
package com.syririo.linahu.aliowner.module.ally.order;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.Order;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AllyOrderPresenterImpl implements AllyOrderPresenter {

    private AllyOrderViewContract view;

    @Override
    public void attachView(AllyOrderViewContract view) {
        this.view = view;
    }

    @Override
    public void requestOrders(boolean showProgress, int pageNum, int pageSize, int orderType) {
        JsonObject params = new JsonObject();
        params.addProperty("page", pageNum);
        params.addProperty("pageSize", pageSize);
        params.addProperty("orderType", orderType);
        if (showProgress) view.showLoading();
        Observable observable = ApiClient.getInstance()
                .listAllyOrders(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver baseResourceObserver = new BaseResourceObserver<ListResponse<Order>>() {
            @Override
            public void onNext(ListResponse<Order> response) {
                // The total is stored before the list is shown, so the view's next load-more check
                // uses this response's count.
                view.setTotalPage(response.getTotalPage());
                List<Order> list = response.getList();
                view.showOrders(list);
            }

            @Override
            public void onError(Throwable e) {
                // The spinners are closed first, so both refresh and load-more end whatever the
                // error.
                view.finishRefreshing();
                // Every error is cast to ApiException. Code 1002 selects the no-network state, and
                // any other code selects the generic error state.
                if (((ApiException) e).getCode() == 1002) {
                    view.showNetworkError();
                } else {
                    view.showError();
                }
                // A 401 code also starts the auth flow, on top of the error state already chosen.
                if (((ApiException) e).getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData", ((ApiException) e).getMsg());
            }
        };
        observable.subscribe(baseResourceObserver);
        // The observer is also the subscription handle, and handing it to the view lets release
        // dispose it.
        Disposable disposable = (Disposable) baseResourceObserver;
        view.addDisposable(disposable);
    }


}
