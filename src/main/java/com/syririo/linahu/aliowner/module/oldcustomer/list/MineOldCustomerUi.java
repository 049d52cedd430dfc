/*
 * Callbacks the list presenter drives: status states (loading, error, no network), page results
 * with their total page count, ending the refresh after a failure, the new-customer badge from the
 * user profile, and disposal of subscriptions.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.list;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.OldCustomerWithList;
import com.syririo.linahu.aliowner.bean.User;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface MineOldCustomerUi extends BaseView {

    void showLoading();

    void showNoNetwork();

    void showNewCustomerBadge(User user);

    void showCustomers(List<OldCustomerWithList> customers);

    void addDisposable(Disposable disposable);

    void showError();

    void setTotalPage(int totalPage);

    void finishRefresh();
}
