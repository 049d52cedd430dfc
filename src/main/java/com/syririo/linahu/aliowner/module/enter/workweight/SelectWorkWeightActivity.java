/*
 * Connects the tonnage-selection screen: createPresenter supplies a new
 * SelectWorkWeightPresenterImpl, and createView wraps this activity in a SelectWorkWeightView
 * built with getPresenter().
 */
package com.syririo.linahu.aliowner.module.enter.workweight;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * 选择作业吨位，
 *  返回intent 参数 ids、weights（逗号分隔的字符串）
 */
public class SelectWorkWeightActivity extends BaseActivity<SelectWorkWeightViewContract, SelectWorkWeightPresenter> {

    @Override
    protected BaseActivityView<SelectWorkWeightViewContract> createView() {
        return new SelectWorkWeightView(this,getPresenter());
    }

    @Override
    protected SelectWorkWeightPresenter createPresenter() {
        return new SelectWorkWeightPresenterImpl();
    }
}
