/*
 * Wallet presenter. TradeListPresenterImpl supplies the paging and delete flow, and this class
 * plugs in the wallet's transaction-list and delete endpoints through listTrades and deleteRecord,
 * then adds a balance request. The view field comes from the base class and must be attached
 * before any call.
 */
package com.syririo.linahu.aliowner.module.purse;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.response.TradeResponse;
import com.syririo.linahu.aliowner.module.order.invoice.trade.TradeListPresenterImpl;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.Response;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

public class MyPursePresenterImpl extends TradeListPresenterImpl<MyPurseContractView> implements MyPursePresenter {

    @Override
    public void loadBalance() {
        // There is no onError override, so a failed request leaves the old balance text and only
        // the base observer's handling runs.
        BaseResourceObserver<Double> observer = new BaseResourceObserver<Double>() {
            @Override
            public void onNext(Double balance) {
                view.showBalance(balance);
            }
        };
        ApiClient.getApi().getWalletBalance(UserSession.getToken())
                .compose(ResponseTransformer.<Double>handleResult())
                .compose(RxSchedulers.getInstance().<Double>applySchedulers())
                .subscribe(observer);
        // Added to the view's disposables so that the request is cancelled together with the list
        // requests.
        view.addDisposable(observer);
    }

    @Override
    protected Observable<Response<TradeResponse>> listTrades(String token, JsonObject params) {
        return ApiClient.getApi().listTransRecords(token, params);
    }

    @Override
    protected Observable<Response<String>> deleteRecord(String token, JsonObject params) {
        return ApiClient.getApi().deleteTransRecord(token, params);
    }
}
