/*
 * Wires the invite-driver screen by supplying an AddDriverView, built with the presenter from
 * getPresenter, and a new AddDriverPresenterImpl to BaseActivity.
 */
package com.syririo.linahu.aliowner.module.driver.add;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * 邀请驾驶员
 */
public class AddDriverActivity extends BaseActivity<AddDriverMvpView, AddDriverPresenter> {
    @Override
    protected BaseActivityView<AddDriverMvpView> createView() {
        return new AddDriverView(this,getPresenter());
    }
    @Override
    protected AddDriverPresenter createPresenter() {
        return new AddDriverPresenterImpl();
    }
}
