/*
 * Fetches the owner's drivers for a vehicle type and pushes the outcome into the attached view.
 * attachView must run first, because loadDrivers calls the view right away and again from its
 * callbacks. The request observer is handed to the view so it can be disposed along with the
 * screen.
 */
package com.syririo.linahu.aliowner.module.order.driver.change;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.DriverWithDistribute;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChangeDriverPresenterImpl implements ChangeDriverPresenter {

    ChangeDriverView view;

    @Override
    public void attachView(ChangeDriverView view) {
        this.view = view;
    }

    @Override
    public void loadDrivers(boolean show, int vehicleType) {
        JsonObject json = new JsonObject();
        json.addProperty("vehicleType", vehicleType);

        if (show) {
            view.showLoading();
        }
        BaseResourceObserver<List<DriverWithDistribute>> observer = new BaseResourceObserver<List<DriverWithDistribute>>() {
            @Override
            public void onNext(List<DriverWithDistribute> drivers) {
                view.showDrivers(drivers);

            }

            @Override
            public void onError(Throwable e) {
                // Every error reaching here is assumed to be an ApiException, as produced through
                // ResponseTransformer.handleResult; code 1002 picks the no-network screen and
                // every other code the generic error screen.
                ApiException apiException = (ApiException) e;
                if (apiException.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }

                // A 401 still shows the error screen first and then also starts the auth flow.
                if (apiException.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData", apiException.getMsg());
            }
        };
        ApiClient.getApi()
                .listOwnerDrivers(UserSession.getToken(), json)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // The observer doubles as the Disposable for this request; registering it lets the view
        // cancel the call when it is destroyed.
        view.setDisposable((Disposable) observer);
    }

}
