/*
 * Turns the car-list view's filter state into network requests and returns the results to the
 * view. requestCars packs paging, partner and the three filters into a string map, where -1 for a
 * filter becomes an empty value, then reports pages, errors and auth failures back the same way
 * the apply list does. requestTonnageTypes wraps its call in the progress dialog and on success
 * hands the received option list to the view. Both observers are registered with the view as
 * disposables, and attachView must come first because every path dereferences view.
 */
package com.syririo.linahu.aliowner.module.ally.car;

import android.util.Log;

import com.syririo.linahu.aliowner.bean.AllyCar;
import com.syririo.linahu.aliowner.bean.VehicleTonnageWithAllyCar;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarListWithAllyPresenterImpl implements CarListWithAllyPresenter {
     CarListWithAllyViewContract view;

    @Override
    public void requestCars(boolean show_loading, int page, int pageSize,int partnerId, int vehicleType, int vehicleState, int tonnageModel) {
        if (show_loading) view.showLoading();
        Map<String, String> params = new HashMap<>();
        // Every value goes as a string; page 2 with pageSize 20 and partner 7 gives "2", "20" and
        // "7".
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        params.put("partner_id", partnerId+"");
        // -1 stands for "all" and is sent as an empty filter
        params.put("vehicle_type", vehicleType == -1 ? "" : vehicleType + "");
        // For example vehicleType 3, vehicleState -1 and tonnageModel -1 send "3", "" and "", so
        // only the type narrows the list.
        params.put("vehicle_state", vehicleState == -1 ? "" : vehicleState + "");
        params.put("tonnage_model", tonnageModel == -1 ? "" : tonnageModel + "");
        BaseResourceObserver<ListResponse<AllyCar>> observer = new BaseResourceObserver<ListResponse<AllyCar>>() {
                    @Override
                    public void onNext(ListResponse<AllyCar> response) {
                        // totalPage reaches the view before the rows so its next load-more check
                        // uses this response.
                        view.setTotalPage(response.getTotalPage());
                        List<AllyCar> data = response.getList();
                        view.showList(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stops both spinners and gives back a load-more page before the branch
                        // below picks a status state.
                        view.stopRefreshing();
                        ApiException apiException = (ApiException) e;
                        // 1002 maps to the no-network state and every other code to the error
                        // state; a 401 also starts the auth flow after that.
                        if (apiException.getCode() == 1002) {
                            view.showNoNetwork();
                        } else {
                            view.showError();
                        }
                        if (apiException.getCode() == 401 ) {
                            OwnerHelper.startAuthFlow();
                        }
                        Log.e("getData", apiException.getMsg());
                    }
                };
        ApiClient.getApi()
                .getAllyCarList(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void attachView(CarListWithAllyViewContract view) {
        this.view = view;
    }

    @Override
    public void requestTonnageTypes(int vehicleType, long partnerId) {
        // A dialog rather than the status view, so the current car list stays on screen while the
        // options load.
        view.showLoadingDialog();
        BaseResourceObserver<List<VehicleTonnageWithAllyCar>> observer = new BaseResourceObserver<List<VehicleTonnageWithAllyCar>>() {
                    @Override
                    public void onNext(List<VehicleTonnageWithAllyCar> response) {
                        // The dialog is hidden before the view handles the list, including the
                        // empty-list case that only shows a toast.
                        view.hideLoadingDialog();
                        view.showTonnageOptions(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's own error handling runs first, then the dialog
                        // closes; unlike requestCars, no status-view state changes here.
                        super.onError(e);
                        view.hideLoadingDialog();
                    }
                };
        ApiClient.getApi()
                .getAllyVehicleTonnageList(UserSession.getToken(), vehicleType, partnerId)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // Same ownership as the car request: the view's CompositeDisposable cancels this call on
        // destroy.
        view.addDisposable(observer);
    }
}
