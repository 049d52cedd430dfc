/*
 * Makes the two network calls for the entry screen. One fetches per-vehicle-type counts and hands
 * them back to the attached view. The other posts the collected address data and shows its string
 * result as a toast. Both pass the session token, unwrap the response through ResponseTransformer
 * and apply the shared schedulers. loadVehicleCounts needs attachView to have stored a view first.
 */
package com.syririo.linahu.aliowner.module.enter;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.VehicleWithCount;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import java.util.List;

public class EnterPresenterImpl implements EnterPresenter {
    /**
     * Set by attachView; loadVehicleCounts dereferences it both to deliver the result and to
     * register the request.
     */
    EnterViewInterface view;

    @Override
    public void attachView(EnterViewInterface viewInterface) {
        this.view = viewInterface;
    }

    @Override
    public void loadVehicleCounts() {
        BaseResourceObserver<List<VehicleWithCount>> observer = new BaseResourceObserver<List<VehicleWithCount>>() {
            @Override
            public void onNext(List<VehicleWithCount> value) {
                view.showVehicleCounts(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        };
        // subscribeWith subscribes this same observer, which is also a Disposable, so it can be
        // registered with the view afterwards.
        ApiClient.getApi().listVehicleTypesWithCount(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        // the view disposes the request when it is destroyed
        view.addDisposable(observer);
    }

    @Override
    public void submitEnterInfo(JsonObject data) {
        // This request is not registered with the view; instead its observer disposes itself after
        // its first result or error.
        ApiClient.getApi().getEnterPage(UserSession.getToken(), data)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String value) {
                        ToastUtil.show(value);
                        if (!isDisposed())
                            dispose();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (!isDisposed())
                            dispose();

                    }
                });

    }
}
