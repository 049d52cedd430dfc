/*
 * Sends one order-search request per call and routes its outcome back to the attached view.
 * requestOrders packs the paging and filter values into a JSON body and runs the list call with
 * the session token through the result and scheduler transformers. It then reports the total page
 * count and the order list, or an error state, to the view. attachView must run before
 * requestOrders, because the loading step and both callbacks dereference the stored view. The
 * observer is handed to the view as a disposable, so the view can cancel it.
 */
package com.syririo.linahu.aliowner.module.ally.order.search;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.Order;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

import java.util.List;

public class AllyOrderSearchPresenterImpl implements AllyOrderSearchPresenter {
   private AllyOrderSearchMvpView view;


    @Override
    public void attachView(AllyOrderSearchMvpView view) {
        this.view = view;

    }



    @Override
    public void requestOrders(boolean showLoading, int page, int pageSize, int orderType, String orderNumber) {
        JsonObject params = new JsonObject();
        params.addProperty("page", page);
        params.addProperty("pageSize", pageSize);
        params.addProperty("orderType", orderType);
        params.addProperty("orderNumber", orderNumber);

        // Only the first load of a search passes true; load-more and pull-to-refresh keep the
        // current content visible.
        if (showLoading) {
            view.showLoading();
        }

        Observable<ListResponse<Order>> observable = ApiClient.getInstance()
                .listAllyOrders(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());


        BaseResourceObserver<ListResponse<Order>> baseResourceObserver = new BaseResourceObserver<ListResponse<Order>>() {
            @Override
            public void onNext(ListResponse<Order> response) {
                // The total is stored before the list is shown, so the view's next load-more check
                // uses the newest count.
                view.setTotalPage(response.getTotalPage());
                List<Order> orders = response.getList();
                view.showOrders(orders);
            }

            @Override
            public void onError(Throwable e) {
                // Both refresh and load-more indicators are stopped first; on the view this also
                // steps a load-more page back by one.
                view.finishRefresh();
                ApiException apiException = (ApiException) e;
                // Code 1002 selects the no-network state, and every other code shows the generic
                // error.
                if (apiException.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }

                // A 401 also starts the auth flow, after the error state has already been shown.
                if (apiException.getCode()==401){
                    OwnerHelper.startAuthFlow();
                }

                Log.e("getData", apiException.getMsg());
            }
        };

        observable.subscribe(baseResourceObserver);

        // The observer is itself a Disposable, so adding it to the view's container lets the view
        // cancel the request when it is destroyed.
        view.addDisposable(baseResourceObserver);

    }
}
