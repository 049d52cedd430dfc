package com.syririo.linahu.aliowner.module.order.invoice.trade;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * Screen listing the tax transactions; it only wires the view and presenter together.
 */
public class TaxTradeListActivity extends BaseActivity<TaxTradeListContractView, TaxTradeListPresenter> {
    @Override
    protected BaseActivityView<TaxTradeListContractView> createView() {
        // The view receives the activity's presenter, so the shared trade-list code calls this
        // one.
        return new TaxTradeListView(this, getPresenter());
    }

    @Override
    protected TaxTradeListPresenter createPresenter() {
        // A fresh presenter for each activity.
        return new TaxTradeListPresenterImpl();
    }
}
