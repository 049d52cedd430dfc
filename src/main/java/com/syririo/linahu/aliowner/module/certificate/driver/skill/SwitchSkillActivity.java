/*
 * Hosts the skill-switching screen. It gives the base activity a SwitchSkillPresenterImpl and a
 * SwitchSkillView built around that presenter, so the presenter must exist before createView runs.
 */
package com.syririo.linahu.aliowner.module.certificate.driver.skill;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class SwitchSkillActivity extends BaseActivity<SwitchSkillViewContract, SwitchSkillPresenter> {

    @Override
    protected BaseActivityView<SwitchSkillViewContract> createView() {
        return new SwitchSkillView(this, getPresenter());
    }

    @Override
    protected SwitchSkillPresenter createPresenter() {
        return new SwitchSkillPresenterImpl();
    }

}
