/*
 * Hosts the leave management screen by pairing a LeaveManagerView with a new
 * LeaveManagerPresenterImpl; the view gets the presenter so its listeners can start requests.
 */
package com.syririo.linahu.aliowner.module.leave.carowner;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * 请假管理
 **/
public class LeaveManagerActivity extends BaseActivity<LeaveManagerViewInterface, LeaveManagerPresenter> {


    @Override
    protected BaseActivityView<LeaveManagerViewInterface> createView() {
        return new LeaveManagerView(this, getPresenter());
    }

    @Override
    protected LeaveManagerPresenter createPresenter() {
        return new LeaveManagerPresenterImpl();
    }
}
