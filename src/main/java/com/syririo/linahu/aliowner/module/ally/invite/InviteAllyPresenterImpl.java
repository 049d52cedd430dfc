package com.syririo.linahu.aliowner.module.ally.invite;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.AllyWithInvited;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import java.util.List;

public class InviteAllyPresenterImpl implements InviteAllyPresenter {

    InviteAllyContractView view;

    @Override
    public void attachView(InviteAllyContractView view) {
        this.view = view;
    }

    @Override
    public void loadInvitedAllies() {
        view.showLoading();
        BaseResourceObserver<List<AllyWithInvited>> observer = new BaseResourceObserver<List<AllyWithInvited>>() {
            @Override
            public void onNext(List<AllyWithInvited> allies) {
                view.showInvitedAllies(allies);
            }

            @Override
            public void onError(Throwable throwable) {
                ApiException exception = (ApiException) throwable;
                // 1002 is no network; any other failure shows the general error state, and a 401
                // also starts the login flow.
                if (exception.getCode() == 1002) {
                    view.showNoNetwork();
                } else {
                    view.showError();
                }
                if (exception.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
            }
        };
        ApiClient.getApi().listBoundPartnerInfo(UserSession.getToken())
                .compose(ResponseTransformer.<List<AllyWithInvited>>handleResult())
                .compose(RxSchedulers.getInstance().<List<AllyWithInvited>>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void inviteAllies(JsonObject params) {
        view.showProgress();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                view.onInviteSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
        };
        ApiClient.getApi().invitePartners(UserSession.getToken(), params)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
