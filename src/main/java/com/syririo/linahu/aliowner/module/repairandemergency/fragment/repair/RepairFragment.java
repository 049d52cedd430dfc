/*
 * Wires the repair list screen together: createModel supplies a RepairModelImpl, and createView
 * builds a RepairView around the model returned by getModel().
 */
package com.syririo.linahu.aliowner.module.repairandemergency.fragment.repair;

import android.content.Context;

import com.syririo.linahu.aliowner.base.BaseMvpFragment;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;

public class RepairFragment extends BaseMvpFragment<EquipmentFeeDeductView, RepairModel> {

  @Override
  protected BaseMvpView<EquipmentFeeDeductView> createView(Context context) {
    return new RepairView(context, getModel());
  }

  @Override
  protected RepairModel createModel() {
    return new RepairModelImpl();
  }
}
