package com.syririo.linahu.aliowner.module.purse;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * The wallet: balance, the way to the salaries and the wallet's transactions; it only wires the
 * view and presenter together.
 */
public class MyPurseActivity extends BaseActivity<MyPurseContractView, MyPursePresenter> {
    @Override
    protected BaseActivityView<MyPurseContractView> createView() {
        // The view keeps the presenter from getPresenter(), so it must already be created when
        // createView runs.
        return new MyPurseView(this, getPresenter());
    }

    @Override
    protected MyPursePresenter createPresenter() {
        return new MyPursePresenterImpl();
    }
}
