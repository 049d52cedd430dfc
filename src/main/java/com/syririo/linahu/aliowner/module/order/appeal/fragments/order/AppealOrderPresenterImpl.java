/*
 * Requests one page of orders for an appeal and reports the outcome to the attached view.
 * fetchOrders builds a JSON body of page, pageSize and appealId and sends it with the session
 * token. It subscribes an observer whose onNext passes the total page count and the list to the
 * view, while onError ends refreshing and chooses a no-network or error state. The subscription is
 * handed to the view so that it is disposed together with the view.
 */
package com.syririo.linahu.aliowner.module.order.appeal.fragments.order;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.OrderWithModifyPaymentDate;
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

public class AppealOrderPresenterImpl implements AppealOrderPresenter {

    /**
     * Set by attachView and used without null checks, so attachView must run before fetchOrders.
     */
    private AppealOrderPageView view;


    @Override
    public void attachView(AppealOrderPageView view) {
        this.view = view;
    }

    @Override
    public void fetchOrders(boolean autoSwitch, int page, int pageSize, long appealId) {
        // Only a blocking load (autoSwitch true) switches the status view to loading;
        // pull-to-refresh and load-more keep the list visible.
        if (autoSwitch) {
            view.showLoading();
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        jsonObject.addProperty("appealId", appealId);

        Observable ordersObservable = ApiClient.getService()
                .getAppealOrderList(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver observer = new BaseResourceObserver<ListResponse<OrderWithModifyPaymentDate>>() {

            @Override
            public void onNext(ListResponse<OrderWithModifyPaymentDate> orderListResponse) {
                // The total is stored before the list is shown, so the view's next load-more check
                // sees the new count.
                view.setTotalPage(orderListResponse.getTotalPage());

                List<OrderWithModifyPaymentDate> orders = orderListResponse.getList();
                view.showOrders(orders);
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishRefreshing();
                ApiException apiException = (ApiException) throwable;
                // Code 1002 selects the no-network screen and any other code the generic error;
                // code 401 also starts the auth flow after the error state is shown.
                if (apiException.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }

                if (apiException.getCode() == 401) {
                    OwnerHelper.startAuthFlow();

                }
                Log.e("getData", apiException.getMsg());
            }

        };

        ordersObservable.subscribe(observer);
        // The observer is also the Disposable, so adding it lets the view cancel the request when
        // it is destroyed.
        view.addDisposable((Disposable) observer);

    }
}
