/*
 * Fragment that pairs VehiclePriceMineApplyView with a new VehiclePriceMineApplyPresenterImpl.
 * createPresenter builds the presenter, and createView hands the view the instance returned by
 * getPresenter, so both sides work with the same presenter.
 */
package com.syririo.linahu.aliowner.module.ally.price.audit.mine;

import android.content.Context;

import com.syririo.linahu.aliowner.base.BaseMvpFragment;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;

public class VehiclePriceMineApplyDelegate extends BaseMvpFragment<VehiclePriceMineApplyViewContract, VehiclePriceMineApplyPresenter> {

    @Override
    protected BaseMvpView<VehiclePriceMineApplyViewContract> createView(Context context) {
        return new VehiclePriceMineApplyView(context, getPresenter());
    }

    @Override
    protected VehiclePriceMineApplyPresenter createPresenter() {
        return new VehiclePriceMineApplyPresenterImpl();
    }
}
