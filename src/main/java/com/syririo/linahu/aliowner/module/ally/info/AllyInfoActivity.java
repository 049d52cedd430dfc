/*
 * Activity shell that pairs an AllyInfoView for the screen with an AllyInfoPresenterImpl for data,
 * handing the presenter to the view at creation.
 */
package com.syririo.linahu.aliowner.module.ally.info;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class AllyInfoActivity extends BaseActivity<AllyInfoUi, AllyInfoPresenter> {


    @Override
    protected BaseActivityView<AllyInfoUi> createView() {
        return new AllyInfoView(this, getPresenter());
    }

    @Override
    protected AllyInfoPresenter createPresenter() {
        return new AllyInfoPresenterImpl();
    }
}
