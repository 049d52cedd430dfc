/*
 * Calls the presenter makes on the add-job-wanted screen: show and hide a loading indicator,
 * display fetched provinces or skills, report a successful submit, and hand over subscriptions so
 * the screen can dispose of them.
 */
package com.syririo.linahu.aliowner.module.employ.jobwanted.add;

import cn.qqtheme.framework.entity.Province;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Skill;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

interface AddJobWantedMvpView extends BaseView {

    void addDisposable(Disposable disposable);

    void onSubmitSuccess();

    void showProvinces(ArrayList<Province> provinces);

    void showSkills(List<Skill> skills);

    void hideLoading();

    void showLoading();

}
