/*
 * Callbacks the search presenter uses: loading dialog control, showing a found customer, reporting
 * a sent invitation, and collecting subscriptions for later disposal.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.invite.search;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Customer;

import io.reactivex.disposables.Disposable;

interface InviteFromSearchUi extends BaseView {
    void showCustomer(Customer customer);

    void addDisposable(Disposable disposable);

    void hideLoading();

    void showLoading();

    void onInviteSuccess();
}
