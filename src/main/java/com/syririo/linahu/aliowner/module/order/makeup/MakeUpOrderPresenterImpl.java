/*
 * Sends the make-up order screen's requests and hands each result to the attached view. Every
 * method builds a call on ApiClient with the user's token and unwraps it through
 * ResponseTransformer.handleResult. The call runs on the schedulers from RxSchedulers, and a
 * BaseResourceObserver is subscribed and also handed to the view through addDisposable, so the
 * view can cancel it. attachView must come first, since every method uses the stored view. Only
 * createOrder and loadVehicleInfo show a loading dialog, and both hide it on success and on error.
 */
package com.syririo.linahu.aliowner.module.order.makeup;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.OrderId;
import com.syririo.linahu.aliowner.bean.ToolsWithMakeUpOrder;
import com.syririo.linahu.aliowner.bean.VehicleInfo;
import com.syririo.linahu.aliowner.bean.VehiclePrice;
import com.syririo.linahu.aliowner.bean.response.AllTonnageModelResponse;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.UserSession;

import java.util.List;

/**
 * Make-up order requests: vehicles by plate (order/getVehicleInfoByPlate), tonnage models in a
 * range (order/someTonnageModel), an owner's tools (order/getToolsByOwnerId), the prices agreed with
 * the user (customer/vehicle_price_list), creating the order (order/createOrder) and the page-entry
 * report (toMakeUpOrderPage).
 */
public class MakeUpOrderPresenterImpl implements MakeUpOrderPresenter {
    /**
     * Set by attachView; null until then.
     */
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
        // The empty onNext ignores the answer; errors are left to BaseResourceObserver.
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
            }
        };
        // The body sent is an empty JSON object.
        ApiClient.getApi().toMakeUpOrderPage(UserSession.getToken(), new JsonObject())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // Registered with the view so that its disposable set can cancel the request.
        view.addDisposable(observer);
    }

    @Override
    public void createOrder(JsonObject jsonObject) {
        view.showLoading();
        BaseResourceObserver<OrderId> observer = new BaseResourceObserver<OrderId>() {
            @Override
            public void onNext(OrderId orderId) {
                view.hideLoading();
                // The view receives only the orginalid field of the reply.
                view.showOrderId(orderId.getOrginalid());
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, then the dialog is closed, so a failed create does not
                // leave the loading dialog on screen.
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

    /**
     * customer/vehicle_price_list: the prices the owner set for this user, filtered by the body's
     * userId, vehicleType and tonnageModel.
     */
    @Override
    public void calculatePrice(JsonObject jsonObject) {
        BaseResourceObserver<ListResponse<VehiclePrice>> observer = new BaseResourceObserver<ListResponse<VehiclePrice>>() {
            @Override
            public void onNext(ListResponse<VehiclePrice> prices) {
                // Only the list of the paged reply reaches the view, which uses its first entry.
                view.showPrices(prices.getList());
            }
        };
        ApiClient.getApi().getVehiclePriceList(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    /**
     * The same price list filtered by tonnage model and rent type only, first page.
     */
    @Override
    public void queryPrice(int tonnage, int rentType) {
        JsonObject jsonObject = new JsonObject();
        // Every value, numbers included, is sent as a string, as in the view's own price request;
        // the page is fixed at 1 with 20 rows.
        jsonObject.addProperty("page", "1");
        jsonObject.addProperty("pageSize", "20");
        jsonObject.addProperty("tonnageModel", tonnage + "");
        jsonObject.addProperty("hireType", rentType + "");
        // Goes through calculatePrice, so the answer arrives in showPrices like any other price
        // request.
        calculatePrice(jsonObject);
    }

    @Override
    public void loadOwnerByPlate(String plate) {
        BaseResourceObserver<List<VehicleInfo>> observer = new BaseResourceObserver<List<VehicleInfo>>() {
            @Override
            public void onNext(List<VehicleInfo> vehicles) {
                view.showVehicleInfo(vehicles);
            }
        };
        // The plate is sent as given; the view calls this once the trimmed text reaches three
        // characters.
        ApiClient.getApi().getVehicleInfoByPlate(UserSession.getToken(), plate)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    /**
     * order/someTonnageModel: the tonnage models of the vehicle type from min to max tonnes.
     */
    @Override
    public void loadVehicleInfo(int vehicleType, int min, int max) {
        view.showLoading();
        BaseResourceObserver<AllTonnageModelResponse> observer = new BaseResourceObserver<AllTonnageModelResponse>() {
            @Override
            public void onNext(AllTonnageModelResponse tonnageModels) {
                // Mirrors createOrder: the dialog closes on both the answer and the error path.
                view.hideLoading();
                view.showTonnageModels(tonnageModels);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        ApiClient.getApi().getSomeTonnageModel(UserSession.getToken(), vehicleType, min, max)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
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
        // MakeUpOrderView.selectVehicle passes the vehicle's owner id as this argument.
        ApiClient.getApi().listToolsByOwner(UserSession.getToken(), vehicleId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
