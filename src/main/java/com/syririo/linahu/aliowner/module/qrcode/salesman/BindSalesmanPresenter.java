/*
 * Presenter contract for the bind screen: a single call sends the bind request for one salesman
 * id.
 */
package com.syririo.linahu.aliowner.module.qrcode.salesman;

import com.syririo.linahu.aliowner.base.BasePresenter;

public interface BindSalesmanPresenter extends BasePresenter<BindSalesmanViewContract> {
    void bindSalesman(long salesmanId);
}
