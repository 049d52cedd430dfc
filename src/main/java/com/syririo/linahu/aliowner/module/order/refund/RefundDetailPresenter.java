/*
 * Presenter side of the refund-detail contract; loadRefundDetail fetches one order's refund record
 * by its id.
 */
package com.syririo.linahu.aliowner.module.order.refund;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface RefundDetailPresenter extends BasePresenter<RefundDetailContractView> {
    void loadRefundDetail(long orderId);
}
