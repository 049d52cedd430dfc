/*
 * Fetches one order's negotiation history. loadHistories posts the order id with the session
 * token, unwraps and threads the reply, and either hands the list to the view or picks the
 * no-network or error page, also starting login on a 401. attachView must be called first, because
 * every step uses the view.
 */
package com.syririo.linahu.aliowner.module.order.consultative;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.ConsultativeHistory;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import java.util.List;

public class ConsultativeHistoryPresenterImpl implements ConsultativeHistoryPresenter {

    ConsultativeHistoryContractView view;

    @Override
    public void attachView(ConsultativeHistoryContractView view) {
        this.view = view;
    }

    @Override
    public void loadHistories(long orderId) {
        // The body carries only "orderId"; for example, 42 becomes {"orderId":42}.
        JsonObject params = new JsonObject();
        params.addProperty("orderId", orderId);
        view.showLoading();
        BaseResourceObserver<List<ConsultativeHistory>> observer = new BaseResourceObserver<List<ConsultativeHistory>>() {
            @Override
            public void onNext(List<ConsultativeHistory> histories) {
                view.showHistories(histories);
            }

            @Override
            public void onError(Throwable t) {
                ApiException e = (ApiException) t;
                // 1002 means no network; every other code, 401 included, shows the error page, and
                // 401 also starts login.
                if (e.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                if (e.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
            }
        };
        ApiClient.getApi().listConsultHistory(UserSession.getToken(), params)
                .compose(ResponseTransformer.<List<ConsultativeHistory>>handleResult())
                .compose(RxSchedulers.getInstance().<List<ConsultativeHistory>>applySchedulers())
                .subscribe(observer);
        // Added so that the view's dispose in onDestroy ends the request.
        view.addDisposable(observer);
    }
}
