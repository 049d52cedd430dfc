/*
 * Supplies this screen's MVP pair. createView builds a ModifyQCDInfoView wired to the presenter
 * returned by getPresenter, and createPresenter returns a VehicleModifyPresenter as the
 * implementation.
 */
package com.syririo.linahu.aliowner.module.enter.qichediao.modify;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class ModifyQCDInfoActivity extends BaseActivity<ModifyQCDInfoViewContract, ModifyQCDInfoPresenter> {


    @Override
    protected BaseActivityView<ModifyQCDInfoViewContract> createView() {
        return new ModifyQCDInfoView(this, getPresenter());
    }

    @Override
    protected ModifyQCDInfoPresenter createPresenter() {
        return new VehicleModifyPresenter();
    }
}
