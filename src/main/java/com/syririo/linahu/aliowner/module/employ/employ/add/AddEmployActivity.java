/*
 * Hosts the posting form by pairing AddEmployView, built with the activity's presenter, with an
 * AddEmployPresenterImpl.
 */
package com.syririo.linahu.aliowner.module.employ.employ.add;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class AddEmployActivity extends BaseActivity<AddEmployUi, AddEmployPresenter> {
    @Override
    protected BaseActivityView<AddEmployUi> createView() {
        return new AddEmployView(this,getPresenter());
    }

    @Override
    protected AddEmployPresenter createPresenter() {
        return new AddEmployPresenterImpl();
    }
}
