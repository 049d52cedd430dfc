/*
 * Supplies the order-search screen's view and presenter to the base activity, and the view is
 * built with the presenter returned by getPresenter().
 */
package com.syririo.linahu.aliowner.module.ally.order.search;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * 搜索订单
 */
public class AllyOrderSearchActivity extends BaseActivity<AllyOrderSearchMvpView, AllyOrderSearchPresenter> {


    @Override
    protected BaseActivityView<AllyOrderSearchMvpView> createView() {
        return new AllyOrderSearchView(this,
                getPresenter());
    }

    @Override
    protected AllyOrderSearchPresenter createPresenter() {
        return new AllyOrderSearchPresenterImpl();
    }
}
