/*
 * Presenter for a wallet transfer. loadPayee posts the account and passes the user found to the
 * view. transfer shows progress, posts the body the caller built to the transferToBank endpoint,
 * then hides progress and reports success or failure. Both observers are registered with the view
 * for disposal, and attachView must come before either call.
 */
package com.syririo.linahu.aliowner.module.purse.transfer;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.UserInfoWithTranfer;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.UserSession;

public class TransferPresenterImpl implements TransferPresenter {

    TransferContractView view;

    @Override
    public void attachView(TransferContractView view) {
        this.view = view;
    }

    @Override
    public void loadPayee(String account) {
        JsonObject params = new JsonObject();
        params.addProperty("account", account);
        // There is no failure callback, so a failed lookup leaves the view showing the name it
        // already has.
        BaseResourceObserver<UserInfoWithTranfer> observer = new BaseResourceObserver<UserInfoWithTranfer>() {
            @Override
            public void onNext(UserInfoWithTranfer payee) {
                view.showPayee(payee);
            }
        };
        ApiClient.getApi().getAccountInfo(UserSession.getToken(), params)
                .compose(ResponseTransformer.<UserInfoWithTranfer>handleResult())
                .compose(RxSchedulers.getInstance().<UserInfoWithTranfer>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void transfer(JsonObject params) {
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                view.onTransferSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                view.onTransferFailed();
            }
        };
        ApiClient.getApi().transferToBank(UserSession.getToken(), params)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
