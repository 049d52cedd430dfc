/*
 * Wires the switch-driver screen: the base activity calls these two factories. createView passes
 * getPresenter() into the view, so the presenter must already exist when createView runs.
 */
package com.syririo.linahu.aliowner.module.order.switchdriver;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class SwitchDriverActivity extends BaseActivity<SwitchDriverViewContract,SwitchDriverPresenter> {

    @Override
    protected BaseActivityView<SwitchDriverViewContract> createView() {
        return new SwitchDriverView(this,getPresenter());
    }

    @Override
    protected SwitchDriverPresenter createPresenter() {
        return new SwitchDriverPresenterImpl();
    }
}
