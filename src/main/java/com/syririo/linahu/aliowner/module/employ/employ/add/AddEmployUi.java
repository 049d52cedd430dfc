/*
 * Callbacks the presenter drives on the form: toggling the loading dialog, delivering skill and
 * province lists, reporting a finished submit and registering subscriptions for disposal.
 */
package com.syririo.linahu.aliowner.module.employ.employ.add;

import cn.qqtheme.framework.entity.Province;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Skill;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

interface AddEmployUi extends BaseView {

    void showSkills(List<Skill> skills);

    void hideLoading();

    void showLoading();

    void addDisposable(Disposable d);


    void onAddSuccess();

    void showAddressPicker(ArrayList<Province> data);
}
