package com.syririo.linahu.aliowner.module.project.fragment.send.home;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * The market's posted projects (发包工程); it only wires the view and presenter together.
 */
public class SendProjectWithHomeActivity extends BaseActivity<SendProjectWithHomeContractView, SendProjectWithHomePresenter> {
    @Override
    protected BaseActivityView<SendProjectWithHomeContractView> createView() {
        // The view keeps the presenter from getPresenter(), so it must already be created when
        // createView runs.
        return new SendProjectWithHomeView(this, getPresenter());
    }

    @Override
    protected SendProjectWithHomePresenter createPresenter() {
        return new SendProjectWithHomePresenterImpl();
    }
}
