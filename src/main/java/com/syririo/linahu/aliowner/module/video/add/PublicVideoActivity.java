package com.syririo.linahu.aliowner.module.video.add;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * Screen for publishing a video; it only wires the view and presenter together.
 */
public class PublicVideoActivity extends BaseActivity<PublicVideoContractView, PublicVideoPresenter> {
    @Override
    protected BaseActivityView<PublicVideoContractView> createView() {
        // The view gets getPresenter() and calls it to publish.
        return new PublicVideoView(this, getPresenter());
    }

    @Override
    protected PublicVideoPresenter createPresenter() {
        return new PublicVideoPresenterImpl();
    }
}
