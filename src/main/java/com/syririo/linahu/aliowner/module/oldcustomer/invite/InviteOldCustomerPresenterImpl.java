package com.syririo.linahu.aliowner.module.oldcustomer.invite;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.OldCustomer;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import java.util.List;

public class InviteOldCustomerPresenterImpl implements InviteOldCustomerPresenter {

    InviteOldCustomerContractView view;

    @Override
    public void attachView(InviteOldCustomerContractView view) {
        this.view = view;
    }

    @Override
    public void loadInvitedCustomers() {
        view.showLoading();
        BaseResourceObserver<List<OldCustomer>> observer = new BaseResourceObserver<List<OldCustomer>>() {
            @Override
            public void onNext(List<OldCustomer> customers) {
                view.showInvitedCustomers(customers);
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
        ApiClient.getApi().listBoundCustomerInfo(UserSession.getToken())
                .compose(ResponseTransformer.<List<OldCustomer>>handleResult())
                .compose(RxSchedulers.getInstance().<List<OldCustomer>>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void inviteCustomers(JsonObject params) {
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
        ApiClient.getApi().inviteCustomers(UserSession.getToken(), params)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
