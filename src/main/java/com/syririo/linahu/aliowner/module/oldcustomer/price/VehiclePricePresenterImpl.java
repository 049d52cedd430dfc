/*
 * Runs the three requests of the price screen and reports back through the attached
 * VehiclePriceDisplay. Each method builds a JSON body and calls the API with the session token.
 * The result goes through the shared result and scheduler transformers, and a BaseResourceObserver
 * subscribes to it and drives the view from its callbacks. That observer is then registered with
 * the view for disposal. attachView must run first, because every method dereferences the view
 * field.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.price;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.VehiclePrice;
import com.syririo.linahu.aliowner.bean.VehicleTonnage;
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

public class VehiclePricePresenterImpl implements VehiclePricePresenter {
    /**
     * Set only by attachView; it stays null until then.
     */
    private VehiclePriceDisplay view;

    @Override
    public void attachView(VehiclePriceDisplay view) {
        this.view = view;
    }

    @Override
    public void loadPrices(boolean showLoading, int page, int pageSize, long id, int typeId, int tonnageId) {
        // Only a full reload switches the status view to loading. Pull-to-refresh and load-more
        // pass false and keep the current list on screen.
        if(showLoading)view.showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page + "");
        jsonObject.addProperty("pageSize", pageSize + "");
        jsonObject.addProperty("userId", id + "");
        // A value of -1 means no filter and is sent as an empty string. For example, type 3 with
        // tonnage -1 sends vehicleType "3" and tonnageModel "".
        jsonObject.addProperty("vehicleType",typeId == -1?"":typeId + "");
        jsonObject.addProperty("tonnageModel",tonnageId == -1 ? "" : tonnageId + "");
        final Observable<ListResponse<VehiclePrice>> data = ApiClient.getApi()
                .getVehiclePriceList(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        final BaseResourceObserver<ListResponse<VehiclePrice>> subscriber = new BaseResourceObserver<ListResponse<VehiclePrice>>() {

            @Override
            public void onNext(ListResponse<VehiclePrice> data) {
                // The total is stored before the rows are shown, because the view's load-more
                // check compares it with currentPage.
                view.setTotalPage(data.getTotalPage());
                List<VehiclePrice> all  = data.getList();
                view.showPrices(all);
            }

            @Override
            public void onError(Throwable ex) {
                // finishRefresh also rolls currentPage back, so a failed page can be requested
                // again.
                view.finishRefresh();
                // Every error is cast to ApiException; code 1002 shows the no-network page, any
                // other code shows the error page, and 401 also starts the login flow.
                ApiException ex1 = (ApiException)ex;
                if(ex1.getCode() == 1002){
                    view.showNoNetwork();
                }else {
                    view.showError();
                }
                if (ex1.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData",ex1.getMsg());
            }

        };
        data.subscribe(subscriber);
        // The observer is cast to Disposable and added to the view's CompositeDisposable. The
        // view's onDestroy then disposes it.
        view.addDisposable((Disposable) subscriber);
    }

    @Override
    public void loadTonnages(int typeId) {
        // Unlike loadPrices, this request uses the blocking loading dialog instead of the status
        // view.
        view.showProgress();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", typeId);
        final Observable<List<VehicleTonnage>> data = ApiClient.getApi()
                .getVehicleTonnageList(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        final BaseResourceObserver<List<VehicleTonnage>> subscriber = new BaseResourceObserver<List<VehicleTonnage>>() {

            @Override
            public void onNext(List<VehicleTonnage> data) {
                // The dialog is closed before showTonnages, which may open a picker or show a
                // toast.
                view.hideProgress();
                view.showTonnages(data);
            }

            @Override
            public void onError(Throwable ex) {
                // The base observer handles the error first, and then the dialog opened for this
                // request is closed.
                super.onError(ex);
                view.hideProgress();
            }

        };
        data.subscribe(subscriber);
        view.addDisposable((Disposable) subscriber);
    }

    @Override
    public void updatePrice(JsonObject jsonObject) {
        // The JSON body comes from the edit dialog's listener in VehiclePriceView and is sent
        // unchanged.
        view.showProgress();
        final Observable<String> data = ApiClient.getApi()
                .modifyVehiclePrice(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        final BaseResourceObserver<String> subscriber = new BaseResourceObserver<String>() {

            @Override
            public void onNext(String data) {
                view.hideProgress();
                ToastUtil.show("修改成功");
                // On the view side this closes the dialog and reloads page 1, so the edited
                // amounts appear in the list.
                view.dismissEditDialog();
            }
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                view.hideProgress();
            }

        };
        data.subscribe(subscriber);
        view.addDisposable((Disposable) subscriber);
    }
}
