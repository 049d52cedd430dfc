/*
 * Hosts the operator-distribution screen by giving BaseActivity its MVP pieces: createView wraps
 * this activity and the presenter in a DistributeOperatorView, and createPresenter returns a new
 * DistributeOperatorPresenterImpl.
 */
package com.syririo.linahu.aliowner.module.operation.distribute;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * description ：分配操作员
 */
public class DistributeOperatorActivity extends BaseActivity<DistributeOperatorViewContract, DistributeOperatorPresenter> {

    @Override
    protected BaseActivityView<DistributeOperatorViewContract> createView() {
        return new DistributeOperatorView(this, getPresenter());
    }


    @Override
    protected DistributeOperatorPresenter createPresenter() {
        return new DistributeOperatorPresenterImpl();
    }
}
