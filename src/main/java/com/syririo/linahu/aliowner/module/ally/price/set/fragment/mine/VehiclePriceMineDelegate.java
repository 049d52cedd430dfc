/*
 * Plugs the price-list screen into the fragment base class. createPresenter supplies the
 * presenter, and createView passes it, read back through getPresenter, into the view.
 */
package com.syririo.linahu.aliowner.module.ally.price.set.fragment.mine;

import android.content.Context;

import com.syririo.linahu.aliowner.base.BaseMvpFragment;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;

public class VehiclePriceMineDelegate extends BaseMvpFragment<VehiclePriceMineUi, VehiclePriceMinePresenter> {
  @Override
  protected BaseMvpView<VehiclePriceMineUi> createView(Context context) {
    return new VehiclePriceMineView(context,getPresenter());
  }

  @Override
  protected VehiclePriceMinePresenter createPresenter() {
    return new VehiclePriceMinePresenterImpl();
  }

}
