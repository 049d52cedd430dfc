/*
 * Callbacks the invoice list presenter drives on its view: loading, error and no-network states,
 * showing a page of invoices and the total page count, and handing over subscriptions for
 * disposal.
 */
package com.syririo.linahu.aliowner.module.order.userinvoice.list;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.UserInvoiceApply;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface UserInvoiceListContractView extends BaseView {
    void showLoading();
    void finishRefreshing();
    void showNetworkError();
    void showInvoices(List<UserInvoiceApply> UserInvoiceApplyList);
    void addDisposable(Disposable disposable);
    void showError();
    void setTotalPage(int totalPage);
}
