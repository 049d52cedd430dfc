package com.syririo.linahu.aliowner.module.oldcustomer.invite;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.OldCustomer;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Calls the invite-customer presenter makes: the status view, the progress dialog, the customers
 * already bound or invited, and the end of an invitation.
 */
interface InviteOldCustomerContractView extends BaseView {

    void showLoading();

    void showError();

    void showNoNetwork();

    void showProgress();

    void hideProgress();

    void showInvitedCustomers(List<OldCustomer> customers);

    void onInviteSuccess();

    void addDisposable(Disposable disposable);
}
