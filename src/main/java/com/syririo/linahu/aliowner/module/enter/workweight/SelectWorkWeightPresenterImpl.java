/*
 * Loads the work tonnages for one required tonnage and reports the outcome to the view.
 * loadWeights sends the value with the session token and switches the view to loading. On success
 * it hands the list to showWeights; on failure it shows either the error state or the no-network
 * state.
 */
package com.syririo.linahu.aliowner.module.enter.workweight;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.WorkWeight;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

import java.util.List;

public class SelectWorkWeightPresenterImpl implements SelectWorkWeightPresenter {

    SelectWorkWeightViewContract view;

    @Override
    public void setView(SelectWorkWeightViewContract view) {
        this.view = view;
    }

    @Override
    public void loadWeights(String requiredTonnage) {

        // A new body is built on each call, holding only tonnageModel, so a retry resends the same
        // value.
        JsonObject obj = new JsonObject();
        obj.addProperty("tonnageModel", requiredTonnage);
        view.showLoading();
        Observable<List<WorkWeight>> observable = ApiClient.getApi().listWorkTonnage(UserSession.getToken(),obj)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<List<WorkWeight>> observer = new BaseResourceObserver<List<WorkWeight>>() {
            @Override
            public void onNext(List<WorkWeight> workWeights) {
                // hideLoading switches the status view to content before showWeights fills the
                // list.
                view.hideLoading();
                view.showWeights(workWeights);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // The error is cast to ApiException to read its code and message. hideLoading is
                // not called here, because showError or showNoNetwork changes the status view
                // instead.
                ApiException exception = (ApiException) t;

                // Code 1002 is shown as the no-network page rather than as an error.
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                Log.e("getData", exception.getMsg());
            }
        };

        observable.subscribe(observer);
        view.addDisposable(observer);
    }
}
