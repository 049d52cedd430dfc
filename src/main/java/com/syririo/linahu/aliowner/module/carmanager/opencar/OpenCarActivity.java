/*
 * Hosts the open-vehicle page. It pairs an OpenCarView, which renders the page and handles input,
 * with an OpenCarPresenterImpl, which performs the requests; the view receives the presenter from
 * getPresenter.
 */
package com.syririo.linahu.aliowner.module.carmanager.opencar;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * 开启车辆页面
 */
public class OpenCarActivity extends BaseActivity<OpenCarContractView, OpenCarPresenter> {
    @Override
    protected BaseActivityView<OpenCarContractView> createView() {
        return new OpenCarView(this, getPresenter());
    }

    @Override
    protected OpenCarPresenter createPresenter() {
        return new OpenCarPresenterImpl();
    }
}
