/*
 * Supplies the base MVP fragment with its two parts: createView builds a MineView for the given
 * context, and createPresenter builds a MinePresenterImpl.
 */
package com.syririo.linahu.aliowner.module.main.fragment.mine;

import android.content.Context;

import com.syririo.linahu.aliowner.base.BaseMvpFragment;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;

public class MineFragment extends BaseMvpFragment<MineViewContract, MinePresenter> {


  @Override
  protected BaseMvpView<MineViewContract> createView(Context context) {
    return new MineView(context);
  }


  @Override
  protected MinePresenter createPresenter() {
    return new MinePresenterImpl();
  }

}
