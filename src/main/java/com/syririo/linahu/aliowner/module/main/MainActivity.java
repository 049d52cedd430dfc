/*
 * Supplies the base activity with a MainView, built from this activity and its presenter, and with
 * a new MainPresenterImpl as that presenter.
 */
package com.syririo.linahu.aliowner.module.main;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class MainActivity extends BaseActivity<MainMvpView, MainPresenter> {

    @Override
    protected BaseActivityView<MainMvpView> createView() {
        return new MainView(this, getPresenter());
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenterImpl();
    }
}
