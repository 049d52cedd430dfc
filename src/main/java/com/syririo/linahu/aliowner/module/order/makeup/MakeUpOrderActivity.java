/*
 * Pairs a MakeUpOrderView with a new MakeUpOrderPresenterImpl for the activity base class.
 * createView reads getPresenter(), so the presenter must exist before the view is built.
 */
package com.syririo.linahu.aliowner.module.order.makeup;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class MakeUpOrderActivity extends BaseActivity<MakeUpOrderMvpView, MakeUpOrderPresenter> {
    @Override
    protected BaseActivityView<MakeUpOrderMvpView> createView() {
        return new MakeUpOrderView(this, getPresenter());
    }

    @Override
    protected MakeUpOrderPresenter createPresenter() {
        return new MakeUpOrderPresenterImpl();
    }
}
