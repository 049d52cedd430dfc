/*
 * Operations the presenter calls on the screen: a loading indicator, showing the skill list,
 * closing, and tracking request subscriptions.
 */
package com.syririo.linahu.aliowner.module.certificate.driver.skill;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Skill;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface SwitchSkillViewContract extends BaseView {
    void addDisposable(Disposable disposable);

    void showLoading();


    void hideLoading();

    void showSkills(List<Skill> skills);

    void close();


}
