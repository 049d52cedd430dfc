/*
 * Actions the skill screen asks for: fetch the skill list, and switch to one skill by id.
 */
package com.syririo.linahu.aliowner.module.certificate.driver.skill;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface SwitchSkillPresenter extends BasePresenter<SwitchSkillViewContract> {
    void loadSkills();

    void switchSkill(int skillId);
}
