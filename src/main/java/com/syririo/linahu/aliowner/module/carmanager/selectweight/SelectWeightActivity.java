/*
 * Hosts the work-tonnage selection page. It pairs a SelectWeightView, for display and input, with
 * a SelectWeightPresenterImpl for the requests; the view gets the presenter from getPresenter.
 */
package com.syririo.linahu.aliowner.module.carmanager.selectweight;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class SelectWeightActivity extends BaseActivity<SelectWeightContractView, SelectWeightPresenter> {
    @Override
    protected BaseActivityView<SelectWeightContractView> createView() {
        return new SelectWeightView(this, getPresenter());
    }

    @Override
    protected SelectWeightPresenter createPresenter() {
        return new SelectWeightPresenterImpl();
    }
}
