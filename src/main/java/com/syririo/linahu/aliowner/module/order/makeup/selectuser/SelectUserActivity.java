/*
 * Hooks the select-user screen into BaseActivity. It supplies a SelectUserView built with this
 * activity's presenter, and an EquipmentFeeDeductPresenterImpl as that presenter.
 */
package com.syririo.linahu.aliowner.module.order.makeup.selectuser;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class SelectUserActivity extends BaseActivity<EquipmentFeeDeductView, EquipmentFeeDeductPresenter> {


    @Override
    protected BaseActivityView<EquipmentFeeDeductView> createView() {
        return new SelectUserView(this,getPresenter());
    }

    @Override
    protected EquipmentFeeDeductPresenter createPresenter() {
        return new EquipmentFeeDeductPresenterImpl();
    }
}
