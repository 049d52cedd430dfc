/*
 * Wires the digger modification screen: createPresenter supplies a ModifyWaJiInfoPresenterImpl,
 * and createView builds a ModifyWaJiInfoView around whatever getPresenter returns.
 */
package com.syririo.linahu.aliowner.module.enter.waji.modify;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class ModifyWaJiInfoActivity extends BaseActivity<ModifyWaJiInfoViewContract , ModifyWaJiInfoPresenter> {
    @Override
    protected BaseActivityView<ModifyWaJiInfoViewContract> createView() {
        return new ModifyWaJiInfoView(this , getPresenter());
    }

    @Override
    protected ModifyWaJiInfoPresenter createPresenter() {
        return new ModifyWaJiInfoPresenterImpl();
    }
}
