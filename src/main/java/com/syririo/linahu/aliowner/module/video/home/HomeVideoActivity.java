package com.syririo.linahu.aliowner.module.video.home;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * Screen listing everyone's videos; it only wires the view and presenter together.
 */
public class HomeVideoActivity extends BaseActivity<HomeVideoContractView, HomeVideoPresenter> {
    @Override
    protected BaseActivityView<HomeVideoContractView> createView() {
        // The view gets getPresenter() and calls it to load pages and collect videos.
        return new HomeVideoView(this, getPresenter());
    }

    @Override
    protected HomeVideoPresenter createPresenter() {
        return new HomeVideoPresenterImpl();
    }
}
