/*
 * Implements the agent application presenter by issuing network calls and pushing their results
 * into the attached view. Each call sends the session token, unwraps the response through
 * ResponseTransformer and applies the shared schedulers. It then registers its observer with the
 * view, so the view can dispose of it. The view must be set through attachView before any load or
 * submit, because every method dereferences it. Both load methods request getAgentAreas and hand
 * the same province list to different view methods.
 */
package com.syririo.linahu.aliowner.module.agent;

import android.util.Log;

import com.syririo.linahu.aliowner.bean.Prov;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import com.google.gson.JsonObject;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class ApplyAgentModel implements ApplyAgentPresenter {

    /**
     * Set only by attachView, and null until then.
     */
    private ApplyAgentViewContract view;

    @Override
    public void loadProvinces(boolean showMultipleStatus) {
        // Pull-to-refresh passes false, so the status view keeps its current content instead of
        // switching to loading; the first load and retry pass true.
        if(showMultipleStatus){
            view.showLoading();
        }
        BaseResourceObserver<ArrayList<Prov>> provincesObserver = new BaseResourceObserver<ArrayList<Prov>>() {
                    @Override
                    public void onNext(ArrayList<Prov> provs) {
                        view.showProvinces(provs);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Ends any running refresh before an error screen is chosen. Code 1002
                        // shows the no-network screen and any other code shows the error screen,
                        // so code 401 both shows the error screen and starts the auth flow.
                        view.stopRefresh();
                        ApiException apiException = (ApiException) e;
                        if (apiException.getCode() == 1002) {
                            view.showNoNetwork();
                        } else {
                            view.showError();
                        }

                        if(apiException.getCode()==401){
                            OwnerHelper.startAuthFlow();
                        }

                        Log.e("getData", apiException.getErrorMessage());

                    }
                };
        ApiClient.getApi().getAgentAreas(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(provincesObserver);
        // Registered with the view so that its CompositeDisposable cancels the request when the
        // screen is destroyed.
        view.addDisposable((Disposable) provincesObserver);
    }

    @Override
    public void submitApply(JsonObject jsonObject) {
        // The submit path uses a loading dialog rather than the status view, so the loaded lists
        // stay visible.
        view.showSubmitLoading();
        BaseResourceObserver<String> submitObserver = new BaseResourceObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        view.hideSubmitLoading();
                        ToastUtil.show("申请成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the load observers, this one passes the error to the base class;
                        // the dialog is hidden on both success and failure.
                        super.onError(e);
                        view.hideSubmitLoading();
                    }
                };
        ApiClient.getApi().applyAgent(UserSession.getToken(),jsonObject)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(submitObserver);
        view.addDisposable((Disposable) submitObserver);
    }

    @Override
    public void loadCities(boolean showMultipleStatus) {
        if(showMultipleStatus){
            view.showLoading();
        }
        BaseResourceObserver<ArrayList<Prov>> citiesObserver = new BaseResourceObserver<ArrayList<Prov>>() {
                    @Override
                    public void onNext(ArrayList<Prov> provs) {
                        // Delivers the province list to city mode, where each province carries its
                        // own cities.
                        view.showCities(provs);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.stopRefresh();
                        ApiException apiException = (ApiException) e;
                        if (apiException.getCode() == 1002) {
                            view.showNoNetwork();
                        } else {
                            view.showError();
                        }

                        if(apiException.getCode()==401){
                            OwnerHelper.startAuthFlow();
                        }

                        Log.e("getData", apiException.getErrorMessage());

                    }
                };
        ApiClient.getApi().getAgentAreas(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(citiesObserver);
        view.addDisposable((Disposable) citiesObserver);
    }

    @Override
    public void attachView(ApplyAgentViewContract view) {
        this.view = view;
    }
}
