package com.syririo.linahu.aliowner.module.order.consultative;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * Screen listing the negotiation history of one order; it only wires the view and presenter
 * together.
 */
public class ConsultativeHistoryActivity extends BaseActivity<ConsultativeHistoryContractView, ConsultativeHistoryPresenter> {
    /**
     * The view receives the activity's presenter, so the two talk to each other directly.
     */
    @Override
    protected BaseActivityView<ConsultativeHistoryContractView> createView() {
        return new ConsultativeHistoryView(this, getPresenter());
    }

    @Override
    protected ConsultativeHistoryPresenter createPresenter() {
        // A fresh presenter for each activity; no state is shared between history screens.
        return new ConsultativeHistoryPresenterImpl();
    }
}
