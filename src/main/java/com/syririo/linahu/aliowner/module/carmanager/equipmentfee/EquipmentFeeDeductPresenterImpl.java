/*
 * Loads pages of one vehicle's orders and pushes them into the attached view. loadRecords builds a
 * JSON body with page, pageSize and vehicleId, sends it with the session token and runs it on the
 * schedulers from RxSchedulers. On success the view gets the total page count, then the list. On
 * failure refreshing ends and an error state is chosen. attachView must run first, because every
 * path uses the stored view.
 */
package com.syririo.linahu.aliowner.module.carmanager.equipmentfee;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.Order;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class EquipmentFeeDeductPresenterImpl implements EquipmentFeeDeductPresenter {
    private EquipmentFeeDeductView view;

    @Override
    public void attachView(EquipmentFeeDeductView view) {
        this.view = view;
    }

    @Override
    public void loadRecords(boolean isShow, int pageIndex, int pageSize, long vehicleId) {
        // Only the first load and a retry pass true. Pull-to-refresh and load-more pass false so
        // the list stays on screen.
        if (isShow) {
            view.showLoading();
        }
        JsonObject object = new JsonObject();
        object.addProperty("page", pageIndex);
        object.addProperty("pageSize", pageSize);
        object.addProperty("vehicleId",vehicleId);
        Observable observable = ApiClient
                .getInstance()
                .getOrders(UserSession.getToken(), object)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ListResponse<Order>> observer = new BaseResourceObserver<ListResponse<Order>>() {
            @Override
            public void onNext(ListResponse<Order> orderListResponse) {
                // The total page count is set before the list so that the view's load-more check
                // sees the new count.
                view.setTotalPage(orderListResponse.getTotalPage());
                List<Order> orderList = orderListResponse.getList();
                view.showOrders(orderList);
            }

            @Override
            public void onError(Throwable t) {
                view.hideRefreshing();
                ApiException exception = (ApiException) t;
                // Code 1002 picks the no-network state, and any other code shows the generic
                // error.
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                // A 401 also starts the auth flow, after the error state has been shown.
                if (exception.getCode() == 401){
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData", exception.getMsg());
            }
        };
        observable.subscribe(observer);
        // Registering the observer lets the view dispose of it when it is destroyed, which stops
        // callbacks into a finished screen.
        view.addDisposable((Disposable) observer);
    }
}
