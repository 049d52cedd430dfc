package com.syririo.linahu.aliowner.module.enter.vehicle;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * Screen for entering a crawler crane (new, or again after a refused audit when the launching
 * intent carries the crawler-crane id); it only wires LvDaiDiaoView to EnterPresenter.
 */
public class LvDaiDiaoEnterActivity extends BaseActivity<LvDaiDiaoContractView, LvDaiDiaoPresenter> {
    @Override
    protected BaseActivityView<LvDaiDiaoContractView> createView() {
        return new LvDaiDiaoView(this, getPresenter());
    }

    @Override
    protected LvDaiDiaoPresenter createPresenter() {
        // The presenter here is EnterPresenter, so it has to implement LvDaiDiaoPresenter.
        return new EnterPresenter();
    }
}
