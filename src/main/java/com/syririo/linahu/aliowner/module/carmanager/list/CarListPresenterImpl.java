/*
 * Turns car-list actions from the view into API calls and routes the results back through
 * CarListUi. Each method builds a JSON body and calls the service with the session token. It runs
 * the stream through ResponseTransformer.handleResult and the shared schedulers, then subscribes a
 * BaseResourceObserver and passes it to the view's addDisposable. The only state is the attached
 * view, so attachView has to run before any request method, because each one calls the view.
 */
package com.syririo.linahu.aliowner.module.carmanager.list;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.Vehicle;
import com.syririo.linahu.aliowner.bean.response.ListResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

import java.util.List;

public class CarListPresenterImpl implements CarListPresenter {

    /**
     * Set in attachView and read by every request method and every observer callback.
     */
    private CarListUi view;

    @Override
    public void attachView(CarListUi view) {
        System.out.println("========attachView=====list");
        this.view = view;
    }

    @Override
    public void loadVehicles(boolean showLoading, int page, int pageCount, int typeCode, int carStatusCode, int workStatusCode, int driverStatusCode) {
        // Page and page size are always sent, but a filter code of -1 is left out of the body, so
        // -1 means no filter on that field. Example: typeCode 3 with the other codes at -1 gives a
        // body holding page, pageSize and vehicleTypeId 3.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", page);
        jsonObject.addProperty("pageSize", pageCount);
        if (typeCode != -1) {
            jsonObject.addProperty("vehicleTypeId", typeCode);
        }
        if (carStatusCode != -1) {
            jsonObject.addProperty("vehicleState", carStatusCode);
        }
        if (carStatusCode != -1) {
            jsonObject.addProperty("vehicleState", carStatusCode);
        }
        if (workStatusCode != -1) {
            jsonObject.addProperty("workState", workStatusCode);
        }
        if (driverStatusCode != -1) {
            // The driver-assignment filter is sent under the key "driver".
            jsonObject.addProperty("driver", driverStatusCode);
        }
        // Callers pass true for the first load, a retry or a filter change, and false for
        // pull-to-refresh and load-more, which show their own spinners.
        if (showLoading) {
            view.showLoadingView();
        }
        Observable<ListResponse<Vehicle>> observable = ApiClient.getService().listVehicles(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<ListResponse<Vehicle>> vehicleBaseObserver = new BaseResourceObserver<ListResponse<Vehicle>>() {
            @Override
            public void onNext(ListResponse<Vehicle> vehiclePageResponse) {
                // The page count is stored before the page is handed over, and the view's
                // load-more check reads it. The view decides whether the page replaces the list or
                // is appended to it.
                view.setTotalPage(vehiclePageResponse.getTotalPage());
                List<Vehicle> vehicles = vehiclePageResponse.getList();
                view.showVehicles(vehicles);
            }

            @Override
            public void onError(Throwable throwable) {
                // Ends both the refresh and the load-more spinners, because on success only
                // showVehicles ends them.
                view.finishRefreshing();
                ApiException apiException = (ApiException) throwable;
                // Code 1002 shows the no-network state instead of the error state.
                if (apiException.getCode() == 1002) {
                    view.showNoNetworkView();
                } else {
                    view.showErrorView();
                }
                // Code 401 also starts the auth flow, on top of the error view shown above.
                if (apiException.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData", apiException.getMsg());
            }
        };
        observable.subscribe(vehicleBaseObserver);
        // The observer is handed to the view, whose CompositeDisposable disposes it in
        // onDestroyView.
        view.addDisposable(vehicleBaseObserver);
    }

    @Override
    public void deleteCar(JsonObject jsonObject) {
        // The body comes from the caller as built. Progress stays up until onNext or onError hides
        // it, and on success onCarDeleted reloads the list from page 1.
        view.showProgress();
        Observable<String> observable = ApiClient.getService().deleteCar(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> typeListBaseResourceObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String vehicleBrands) {
                view.hideProgress();
                view.onCarDeleted();
            }

            @Override
            public void onError(Throwable throwable) {
                // The base observer's handling runs first; this override only adds hiding the
                // progress.
                super.onError(throwable);
                view.hideProgress();
            }
        };
        observable.subscribe(typeListBaseResourceObserver);
        view.addDisposable(typeListBaseResourceObserver);

    }

    @Override
    public void closeEquipment(String id) {
        view.showProgress();
        JsonObject jsonObject = new JsonObject();
        // The equipment id is sent under "equipment_id". On success the method shows a toast and
        // calls reloadData, which reloads page 1.
        jsonObject.addProperty("equipment_id", id);
        Observable<String> observable = ApiClient.getService().closeEquipment(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> typeListBaseResourceObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String vehicleBrands) {
                view.hideProgress();
                ToastUtil.showToast("关闭成功");
                view.reloadData();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
                ApiException exception = (ApiException) throwable;
                // On code 511 the list is reloaded just as on success; any other code leaves the
                // list as it is.
                if (exception.getCode() == 511) {
                    view.reloadData();
                }
            }
        };
        observable.subscribe(typeListBaseResourceObserver);
        view.addDisposable(typeListBaseResourceObserver);
    }

    @Override
    public void open(String id) {
        view.showProgress();
        JsonObject jsonObject = new JsonObject();
        // Same request shape as closeEquipment but sent to openEquipment. Success goes through
        // refreshData, which in CarListView also reloads page 1 without the loading view.
        jsonObject.addProperty("equipment_id", id);
        Observable<String> observable = ApiClient.getService().openEquipment(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> typeListBaseResourceObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String vehicleBrands) {
                view.hideProgress();
                ToastUtil.showToast("开启成功");
                view.refreshData();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
                ApiException exception = (ApiException) throwable;
                // Here it is code 510 that triggers the reload after a failure.
                if (exception.getCode() == 510) {
                    view.refreshData();
                }
            }
        };
        observable.subscribe(typeListBaseResourceObserver);
        view.addDisposable(typeListBaseResourceObserver);
    }
}
