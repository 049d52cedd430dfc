/*
 * Sends the bind request and reports the result to the view. It shows a loading dialog, then posts
 * the salesman id together with the session token. On success it hides the dialog, shows a toast
 * and closes the screen. On failure it hides the dialog after the base observer has handled the
 * error.
 */
package com.syririo.linahu.aliowner.module.qrcode.salesman;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

public class BindSalesmanPresenterImpl implements BindSalesmanPresenter {
    /**
     * Set through setView. It must be set before bindSalesman runs, because that method calls it
     * straight away.
     */
    private BindSalesmanViewContract view;

    @Override
    public void bindSalesman(long salesmanId) {
        view.showLoading();
        JsonObject params = new JsonObject();
        // The request body is a one-key JSON object such as {"salesmanId": 42}; the token is
        // passed as a separate argument.
        params.addProperty("salesmanId", salesmanId);
        Observable<String> observable = ApiClient.getService().bindSalesman(UserSession.getToken(),params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<String> resourceObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideLoading();
                ToastUtil.show("绑定成功");
                view.close();
            }

            @Override
            public void onError(Throwable e) {
                // The base observer handles the error first. Hiding the dialog afterwards keeps it
                // from staying on screen after a failed request.
                super.onError(e);
                view.hideLoading();
            }
        };

        observable.subscribeWith(resourceObserver);
        // Registered with the view so that its onDestroy disposes the request if the screen closes
        // before the response arrives.
        view.addDisposable(resourceObserver);
    }


    @Override
    public void setView(BindSalesmanViewContract view) {
        this.view = view;
    }
}
