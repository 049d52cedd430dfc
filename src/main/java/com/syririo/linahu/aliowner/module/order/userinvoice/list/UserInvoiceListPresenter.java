/*
 * Presenter contract with a single method that requests one page of invoice applications for a
 * given state value.
 */
package com.syririo.linahu.aliowner.module.order.userinvoice.list;

import com.syririo.linahu.aliowner.base.BasePresenter;

public interface UserInvoiceListPresenter extends BasePresenter<UserInvoiceListContractView> {

    void loadInvoices(boolean isInit,int currentPage,int pageSize,int type);

}
