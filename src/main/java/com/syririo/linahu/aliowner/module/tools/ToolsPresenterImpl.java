/*
 * Fetches the user's tool list and posts availability changes to the API. Each request carries the
 * session token, is unwrapped by ResponseTransformer and runs on RxSchedulers' threads. Results go
 * to the view set through attachView, which must happen before either call. Each observer is
 * handed to the view as a disposable so the view can cancel it when destroyed. A successful update
 * asks the view to reload the list.
 */
package com.syririo.linahu.aliowner.module.tools;

import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.Tools;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

import java.util.List;

public class ToolsPresenterImpl implements ToolsPresenter {
    private ToolsViewContract view;

    @Override
    public void loadTools(boolean init) {
        Observable<List<Tools>> observable = ApiClient.getService().getTools(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<List<Tools>>() {
            @Override
            public void onNext(List<Tools> tools2) {
                view.showTools(tools2);
            }

            @Override
            public void onError(Throwable e) {
                // Errors are cast to ApiException: code 1002 selects the no-network page and every
                // other code selects the error page.
                ApiException ex= (ApiException)e;
                if(ex.getCode()==1002){
                    view.showNoNetwork();
                }else {
                    view.showError();
                }
                // A 401 also starts the auth flow, after the error page has already been chosen
                // above.
                if(ex.getCode()==401){
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData",ex.getMsg());
            }
        };
        observable.subscribe(observer);
        // Registering the observer after subscribing lets the view's CompositeDisposable cancel a
        // request still in flight when the screen is destroyed.
        view.addDisposable(observer);

    }


    @Override
    public void attachView(ToolsViewContract view) {
        this.view = view;
    }

    @Override
    public void updateToolStatus(JsonObject data) {
        // The loading dialog opened here is closed in both onNext and onError, so it cannot stay
        // up after a finished request.
        view.showProgress();
        Observable<String> observable = ApiClient.getService().updateTools(UserSession.getToken(),data)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                // The list is fetched again rather than patched locally, so the row shows the
                // status the server now holds.
                view.reloadTools();
            }

            @Override
            public void onError(Throwable e) {
                // Unlike loadTools, this path leaves error display to the base observer and only
                // closes the dialog itself.
                super.onError(e);
                view.hideProgress();
            }
        };
        observable.subscribe(observer);
        view.addDisposable(observer);
    }
}
