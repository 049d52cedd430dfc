/*
 * Activity that supplies its base class with two parts: a ModifyTDInfoView built from this
 * activity and its presenter, and a ModifyPresenter as that presenter.
 */
package com.syririo.linahu.aliowner.module.enter.tadiao.modify;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class ModifyTDInfoActivity extends BaseActivity<ModifyTDInfoUi,ModifyTDInfoPresenter> {
    @Override
    protected BaseActivityView<ModifyTDInfoUi> createView() {
        return new ModifyTDInfoView(this,getPresenter());
    }

    @Override
    protected ModifyTDInfoPresenter createPresenter() {
        return new ModifyPresenter();
    }
}
