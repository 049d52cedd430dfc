package com.syririo.linahu.aliowner.module.complain.list;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * Screen listing the complaints the user made and received; it only wires the view and presenter
 * together.
 */
public class MyComplainActivity extends BaseActivity<MyComplainContractView, MyComplainPresenter> {
    @Override
    protected BaseActivityView<MyComplainContractView> createView() {
        return new MyComplainView(this, getPresenter());
    }

    @Override
    protected MyComplainPresenter createPresenter() {
        // Each activity gets its own presenter; the view receives it through getPresenter.
        return new MyComplainPresenterImpl();
    }
}
