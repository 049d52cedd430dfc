/*
 * Gives BaseActivity its view and presenter. The view is built with this activity and the
 * presenter from getPresenter.
 */
package com.syririo.linahu.aliowner.module.enter.waji;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * Entry screen that pairs WaJiEnterView with WaJiEnterPresenterImpl.
 */
public class WaJiEnterActivity extends BaseActivity<WaJiEnterViewContract, WaJiEnterPresenter> {
    @Override
    protected BaseActivityView<WaJiEnterViewContract> createView() {
        return new WaJiEnterView(this, getPresenter());
    }

    @Override
    protected WaJiEnterPresenter createPresenter() {
        return new WaJiEnterPresenterImpl();
    }
}
