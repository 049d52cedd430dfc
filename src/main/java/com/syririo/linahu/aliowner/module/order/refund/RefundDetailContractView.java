/*
 * Contract that the refund-detail presenter drives: one method fills the screen with data, four
 * switch its status layer, and addDisposable hands pending requests to the view so it can dispose
 * them.
 */
package com.syririo.linahu.aliowner.module.order.refund;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.RefundDetail;

import io.reactivex.disposables.Disposable;

interface RefundDetailContractView extends BaseView {
    void showRefundDetail(RefundDetail refundDetail);

    void showLoading();

    void showContent();

    void showError();

    void showNoNetwork();

    void addDisposable(Disposable d);
}
