/*
 * Screen that binds the current user to a salesman. The activity pairs a BindSalesmanView with a
 * new BindSalesmanPresenterImpl through the BaseActivity factory methods.
 */
package com.syririo.linahu.aliowner.module.qrcode.salesman;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class BindSalesmanActivity extends BaseActivity<BindSalesmanViewContract,BindSalesmanPresenter> {
    @Override
    protected BaseActivityView<BindSalesmanViewContract> createView() {
        return new BindSalesmanView(this,getPresenter());
    }

    @Override
    protected BindSalesmanPresenter createPresenter() {
        return new BindSalesmanPresenterImpl();
    }
}
