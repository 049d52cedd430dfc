/*
 * Fragment that assembles the screen: createModel returns a new VehiclePriceAllyApplyModelImpl,
 * and createView builds VehiclePriceAllyApplyView with the model from getModel().
 */
package com.syririo.linahu.aliowner.module.ally.price.audit.ally;

import android.content.Context;

import com.syririo.linahu.aliowner.base.BaseMvpFragment;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;

public class VehiclePriceAllyApplyPresenterFactory extends BaseMvpFragment<VehiclePriceAllyApplyContractView, VehiclePriceAllyApplyModel> {


    @Override
    protected BaseMvpView<VehiclePriceAllyApplyContractView> createView(Context context) {
        return new VehiclePriceAllyApplyView(context, getModel());
    }

    @Override
    protected VehiclePriceAllyApplyModel createModel() {
        return new VehiclePriceAllyApplyModelImpl();
    }


}
