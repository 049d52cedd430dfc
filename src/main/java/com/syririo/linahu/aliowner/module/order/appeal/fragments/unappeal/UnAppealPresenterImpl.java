/*
 * Drives the un-appealed order list. fetchOrders posts a page request filtered by user name and
 * date range, and submitAppeal posts an appeal body built by the view. Both send the session
 * token, subscribe a BaseResourceObserver and hand it to the view as a Disposable, so the requests
 * end with the view. List results go to setTotalPage and then showOrders, while list errors end
 * refreshing and choose a no-network or error state. A successful appeal closes the progress
 * dialog, shows a toast and tells the view to reload.
 */
package com.syririo.linahu.aliowner.module.order.appeal.fragments.unappeal;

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
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class UnAppealPresenterImpl implements UnAppealPresenter {

    /**
     * Assigned by attachView; every method uses it unchecked, so attachView must come first.
     */
    private UnAppealPageView view;

    @Override
    public void submitAppeal(JsonObject object) {
        // The dialog opens before the request and is closed in both onNext and onError, so it
        // closes on success and on failure alike.
        view.showProgressDialog();
        Observable resultObservable=ApiClient.getService().addAppeal(UserSession.getToken(),object)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver observer=new BaseResourceObserver<String>() {
            @Override
            public void onNext(String data) {
                view.dismissProgressDialog();
                ToastUtil.show("投诉成功");
                view.onAppealSuccess();
            }

            @Override
            public void onError(Throwable throwable) {
                // The base observer's own error handling runs first; this override only adds
                // closing the dialog.
                super.onError(throwable);
                view.dismissProgressDialog();
            }
        };

        resultObservable.subscribe(observer);
        view.addDisposable((Disposable) observer);
    }

    @Override
    public void attachView(UnAppealPageView view) {
        this.view = view;
    }

    @Override
    public void fetchOrders(boolean autoSwitch, int page, int pageSize, String userName, String startDate, String endDate) {
        // Only a blocking load shows the loading state; refresh and load-more leave the list in
        // place.
        if (autoSwitch) {
            view.showLoading();
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageSize);
        // The filter fields are sent with every page, so load-more pages match the filter of the
        // first page.
        jsonObject.addProperty("userName", userName);
        jsonObject.addProperty("startDate", startDate);
        jsonObject.addProperty("endDate", endDate);

        Observable ordersObservable = ApiClient.getService()
                .getUnAppealOrderList(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver observer = new BaseResourceObserver<ListResponse<OrderWithModifyPaymentDate>>() {

            @Override
            public void onNext(ListResponse<OrderWithModifyPaymentDate> orderListResponse) {
                // The total is set before the list is shown, so the next load-more check uses the
                // fresh count.
                view.setTotalPage(orderListResponse.getTotalPage());

                List<OrderWithModifyPaymentDate> orders = orderListResponse.getList();
                view.showOrders(orders);
            }

            @Override
            public void onError(Throwable throwable) {
                view.finishRefreshing();
                ApiException apiException = (ApiException) throwable;
                // Code 1002 picks the no-network state and any other code the error state; code
                // 401 also starts the auth flow.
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
        // Adding the observer lets the view's onDestroy cancel a request that is still in flight.
        view.addDisposable((Disposable) observer);

    }
}
