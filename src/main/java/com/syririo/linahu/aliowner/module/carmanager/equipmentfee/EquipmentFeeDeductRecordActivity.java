/*
 * Hosts the deduction record screen by pairing EquipmentFeeDeductRecordView with a new
 * EquipmentFeeDeductPresenterImpl and handing the view the base class's presenter.
 */
package com.syririo.linahu.aliowner.module.carmanager.equipmentfee;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class EquipmentFeeDeductRecordActivity extends BaseActivity<EquipmentFeeDeductView, EquipmentFeeDeductPresenter> {
    @Override
    protected BaseActivityView<EquipmentFeeDeductView> createView() {
        return new EquipmentFeeDeductRecordView(this, getPresenter());
    }

    @Override
    protected EquipmentFeeDeductPresenterImpl createPresenter() {
        return new EquipmentFeeDeductPresenterImpl();
    }
}
