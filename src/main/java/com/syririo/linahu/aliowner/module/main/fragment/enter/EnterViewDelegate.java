/*
 * Fragment that pairs EnterView with a new EnterPresenterImpl. createView passes getPresenter(),
 * so the base class must create the presenter before the view.
 */
package com.syririo.linahu.aliowner.module.main.fragment.enter;

import android.content.Context;

import com.syririo.linahu.aliowner.base.BaseMvpFragment;
import com.syririo.linahu.aliowner.base.mvp.BaseMvpView;

public class EnterViewDelegate extends BaseMvpFragment<EnterViewContract, EnterPresenter> {

    @Override
    protected BaseMvpView<EnterViewContract> createView(Context context) {
        return new EnterView(context,getPresenter());
    }

    @Override
    protected EnterPresenter createPresenter() {
        return new EnterPresenterImpl();
    }
}
