package com.syririo.linahu.aliowner.module.order.makeup;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.OrderId;
import com.syririo.linahu.aliowner.bean.ToolsWithMakeUpOrder;
import com.syririo.linahu.aliowner.bean.VehicleInfo;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.UserSession;

import java.util.List;

/**
 * Make-up order requests: vehicles by plate (order/getVehicleInfoByPlate), an owner's tools
 * (order/getToolsByOwnerId), creating the order (order/createOrder) and the page-entry report
 * (toMakeUpOrderPage). The API has no price endpoint, so the two price queries are not available.
 */
public class MakeUpOrderPresenterImpl implements MakeUpOrderPresenter {
    private MakeUpOrderMvpView view;

    @Override
    public void attachView(MakeUpOrderMvpView view) {
        this.view = view;
    }

    /**
     * Tells the server the make-up order page was opened; nothing is shown for the answer.
     */
    @Override
    public void submitOrder() {
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
            }
        };
        ApiClient.getApi().toMakeUpOrderPage(UserSession.getToken(), new JsonObject())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void createOrder(JsonObject jsonObject) {
        view.showLoading();
        BaseResourceObserver<OrderId> observer = new BaseResourceObserver<OrderId>() {
            @Override
            public void onNext(OrderId orderId) {
                view.hideLoading();
                view.showOrderId(orderId.getOrginalid());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        ApiClient.getApi().createOrder(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void calculatePrice(JsonObject jsonObject) {
        throw new UnsupportedOperationException("ApiService has no price calculation endpoint");
    }

    @Override
    public void queryPrice(int tonnage, int rentType) {
        throw new UnsupportedOperationException("ApiService has no price query endpoint");
    }

    @Override
    public void loadOwnerByPlate(String plate) {
        BaseResourceObserver<List<VehicleInfo>> observer = new BaseResourceObserver<List<VehicleInfo>>() {
            @Override
            public void onNext(List<VehicleInfo> vehicleInfos) {
                view.showVehicleInfo(vehicleInfos);
            }
        };
        ApiClient.getApi().getVehicleInfoByPlate(UserSession.getToken(), plate)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    /**
     * The API looks vehicles up by plate only (loadOwnerByPlate), not by model id.
     */
    @Override
    public void loadVehicleInfo(long model) {
        throw new UnsupportedOperationException("ApiService has no vehicle lookup by model id");
    }

    /**
     * order/getToolsByOwnerId: the id is sent as the ownerId query value.
     */
    @Override
    public void loadTools(long vehicleId) {
        BaseResourceObserver<List<ToolsWithMakeUpOrder>> observer = new BaseResourceObserver<List<ToolsWithMakeUpOrder>>() {
            @Override
            public void onNext(List<ToolsWithMakeUpOrder> tools) {
                view.showTools(tools);
            }
        };
        ApiClient.getApi().listToolsByOwner(UserSession.getToken(), vehicleId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
