/*
 * Hosts the TaDiao entry screen by pairing a TaDiaoEnterView, built with the activity's presenter,
 * with a TowerInfoPresenter serving as the TaDiaoEnterPresenter.
 */
package com.syririo.linahu.aliowner.module.enter.tadiao;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class TaDiaoEnterActivity extends BaseActivity<TaDiaoEnterViewContract, TaDiaoEnterPresenter> {
    @Override
    protected BaseActivityView<TaDiaoEnterViewContract> createView() {
        return new TaDiaoEnterView(this, getPresenter());
    }

    @Override
    protected TaDiaoEnterPresenter createPresenter() {
        return new TowerInfoPresenter();
    }
}
