/*
 * Hosts the appeal screen by giving BaseActivity its MVP pieces: a MyAppealView built around this
 * activity and its presenter, and a new MyAppealPresenterImpl.
 */
package com.syririo.linahu.aliowner.module.order.appeal;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * description ：我的申诉
 */
public class MyAppealActivity extends BaseActivity<MyAppealViewContract, MyAppealPresenter> {
    @Override
    protected BaseActivityView<MyAppealViewContract> createView() {
        return new MyAppealView(this, getPresenter());
    }

    @Override
    protected MyAppealPresenter createPresenter() {
        return new MyAppealPresenterImpl();
    }
}
