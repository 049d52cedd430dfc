/*
 * Builds the car-owner history screen. createView passes the result of getPresenter into a new
 * HistoryCarOwnerView, and createPresenter supplies a HistoryCarOwnerPresenterImpl.
 */
package com.syririo.linahu.aliowner.module.carowner.history;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class HistoryCarOwnerActivity extends BaseActivity<HistoryCarOwnerListView,HistoryCarOwnerPresenter> {
    @Override
    protected BaseActivityView<HistoryCarOwnerListView> createView() {
        return new HistoryCarOwnerView(this,getPresenter());
    }

    @Override
    protected HistoryCarOwnerPresenter createPresenter() {
        return new HistoryCarOwnerPresenterImpl();
    }
}
