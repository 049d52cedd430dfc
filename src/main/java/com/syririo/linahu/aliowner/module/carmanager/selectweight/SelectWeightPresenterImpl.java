/*
 * Loads the work weights for a vehicle and submits the updated selection, reporting back through
 * the attached SelectWeightContractView. Both requests carry the session token, pass through the
 * result and scheduler transformers, and register their observer with the view for disposal. A
 * successful submit posts an EventBus message and closes the page. A load error picks the error
 * view or the empty view by its code.
 */
package com.syririo.linahu.aliowner.module.carmanager.selectweight;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.WorkWeight;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SelectWeightPresenterImpl implements SelectWeightPresenter {
    /**
     * Set by attachView and dereferenced by both request methods, so it must be attached before
     * either runs.
     */
    SelectWeightContractView view;


    @Override
    public void submitWeights(JsonObject json) {
        view.showLoadingDialog();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String resp) {
                view.hideLoading();
                ToastUtil.show("修改成功");
                // Posted before closePage, so subscribers elsewhere hear of the change even though
                // this page is finishing.
                EventBus.getDefault().post(new MessageEvent("SelectWeightWithQCDSuccess"));
                view.closePage();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the dialog is hidden on failure; the page stays open so the user can submit
                // again.
                view.hideLoading();
            }
        };
        ApiClient.getService().updateWorkTonnage(UserSession.getToken(), json)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable(observer);

    }

    @Override
    public void loadWeights(int id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", id);
        // Always shows the full-page loading state, including on retries from the status view.
        view.showLoading();
        BaseResourceObserver<List<WorkWeight>> observer = new BaseResourceObserver<List<WorkWeight>>() {
            @Override
            public void onNext(List<WorkWeight> weights) {
                view.showContentView();
                view.showWeights(weights);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ApiException exception = (ApiException) e;
                // Error code 1002 shows the error view; every other code shows the empty view.
                if (exception.getCode() == 1002) {
                    view.showErrorView();
                } else {
                    view.showEmptyView();
                }
                Log.e("getData", exception.getMsg());
            }
        };
        ApiClient.getService().getWorkWeights(UserSession.getToken(), jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribeWith(observer);
        view.addDisposable(observer);
    }

    @Override
    public void attachView(SelectWeightContractView view) {
        this.view = view;
    }
}
