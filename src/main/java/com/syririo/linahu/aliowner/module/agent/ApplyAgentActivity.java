/*
 * Wires the agent application screen together: the activity builds an ApplyAgentView around its
 * presenter and supplies ApplyAgentModel as that presenter.
 */
package com.syririo.linahu.aliowner.module.agent;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class ApplyAgentActivity extends BaseActivity<ApplyAgentViewContract,ApplyAgentPresenter> {

    @Override
    protected BaseActivityView<ApplyAgentViewContract> createView() {
        return new ApplyAgentView(this,getPresenter());
    }

    @Override
    protected ApplyAgentPresenter createPresenter() {
        return new ApplyAgentModel();
    }
}
