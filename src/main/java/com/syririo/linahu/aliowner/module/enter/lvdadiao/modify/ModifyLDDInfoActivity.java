/*
 * Wires the modify screen together: BaseActivity gets a ModifyPresenter as its presenter and a
 * ModifyLDDInfoView built from this activity and that presenter.
 */
package com.syririo.linahu.aliowner.module.enter.lvdadiao.modify;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class ModifyLDDInfoActivity extends BaseActivity<ModifyLDDView, ModifyLDDPresenter> {
    @Override
    protected BaseActivityView<ModifyLDDView> createView() {
        return new ModifyLDDInfoView(this,getPresenter());
    }

    @Override
    protected ModifyLDDPresenter createPresenter() {
        return new ModifyPresenter();
    }
}
