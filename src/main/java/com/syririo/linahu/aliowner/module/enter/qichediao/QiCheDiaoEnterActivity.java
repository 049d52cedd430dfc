/*
 * Builds the truck crane enrollment screen from a presenter and a view. The view gets its
 * presenter from getPresenter, so it relies on that returning the instance made by
 * createPresenter.
 */
package com.syririo.linahu.aliowner.module.enter.qichediao;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class QiCheDiaoEnterActivity extends BaseActivity<IQiCheDiaoView, IQiCheDiaoPresenter> {
    @Override
    protected BaseActivityView<IQiCheDiaoView> createView() {
        return new QiCheDiaoView(this, getPresenter());
    }

    @Override
    protected IQiCheDiaoPresenter createPresenter() {
        return new QiCheDiaoPresenter();
    }
}
