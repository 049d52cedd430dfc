/*
 * Presenter contract: loads an order's pay records, optionally showing the loading page first.
 */
package com.syririo.linahu.aliowner.module.order.paydetail;

import com.syririo.linahu.aliowner.base.BasePresenter;

 interface DownPaymentDetailPresenter  extends BasePresenter<DownPaymentDetailContractView> {
     void loadPayRecords(boolean firstLoad, long orderId);
}
