/*
 * Wires the refund-detail screen together: the base activity asks for a presenter and a view.
 * createView relies on getPresenter() already returning the presenter made by createPresenter, so
 * the view can send user actions to it.
 */
package com.syririo.linahu.aliowner.module.order.refund;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class RefundDetailActivity extends BaseActivity<RefundDetailContractView, RefundDetailPresenter> {
    @Override
    protected BaseActivityView<RefundDetailContractView> createView() {
        return new RefundDetailView(this, getPresenter());
    }

    @Override
    protected RefundDetailPresenter createPresenter() {
        return new RefundDetailPresenterImpl();
    }
}
