/*
 * Presenter for the vehicle-entry screen with two requests, both passed through
 * ResponseTransformer.handleResult and the shared schedulers. Vehicle counts go to the attached
 * EnterViewContract, whose addDisposable holds the observer. The address submission shows the
 * server's reply as a toast and disposes its own observer. attachView must run before
 * loadVehicleCounts, which uses the view both for results and for registering the observer.
 */
package com.syririo.linahu.aliowner.module.main.fragment.enter;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.VehicleWithCount;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

import java.util.List;

public class EnterPresenterImpl implements EnterPresenter {

    /**
     * Set only by attachView; loadVehicleCounts dereferences it and submitAddress does not.
     */
    EnterViewContract view;

    @Override
    public void loadVehicleCounts() {
        Observable observable = ApiClient.getApi().listVehicleTypesWithCount(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver observer = new BaseResourceObserver<List<VehicleWithCount>>() {
            @Override
            public void onNext(List<VehicleWithCount> vehicleCounts) {
                view.showVehicleCounts(vehicleCounts);
            }

            @Override
            public void onError(Throwable e) {
                // The cast expects handleResult to report failures as ApiException. The code and
                // message are printed to standard output before the 401 check.
                ApiException ex = (ApiException) e;
                System.out.println(ex.getMsg() + "=======" + ex.getCode());
                // 401 is not shown to the user
                if (ex.getCode() != 401) {
                    ToastUtil.show(ex.getMsg());
                }
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void submitAddress(JsonObject addressInfo) {
        // The token is passed as read; MainPresenterImpl's location upload, by contrast, replaces
        // null with an empty string.
        Observable observable = ApiClient.getApi().getEnterPage(UserSession.getToken(), addressInfo)

                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        // One-shot request: the observer releases itself once handled
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                ToastUtil.show(s);
                if (isDisposed())
                    return;
                dispose();
            }

            @Override
            public void onError(Throwable e) {
                // Failures are only printed, with no toast, unlike the count request.
                e.printStackTrace();
                if (isDisposed())
                    return;
                dispose();

            }
        };
        observable.subscribe(observer);

    }

    @Override
    public void attachView(EnterViewContract view) {
        this.view = view;
    }
}
