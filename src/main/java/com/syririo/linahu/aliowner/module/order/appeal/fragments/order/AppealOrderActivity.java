/*
 * Hosts the appeal order list screen by pairing AppealOrderView with a new
 * AppealOrderPresenterImpl, and hands the view the presenter it uses to fetch pages.
 */
package com.syririo.linahu.aliowner.module.order.appeal.fragments.order;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class AppealOrderActivity extends BaseActivity<AppealOrderPageView, AppealOrderPresenter> {
    @Override
    protected BaseActivityView<AppealOrderPageView> createView() {
        return new AppealOrderView(this, getPresenter());
    }

    @Override
    protected AppealOrderPresenter createPresenter() {
        return new AppealOrderPresenterImpl();
    }
}
