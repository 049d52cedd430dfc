package com.syririo.linahu.aliowner.module.project.fragment.accept.home;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * The market's offers to undertake projects (承接工程); it only wires the view and presenter together.
 */
public class AcceptProjectWithHomeActivity extends BaseActivity<AcceptProjectWithHomeContractView, AcceptProjectWithHomePresenter> {
    @Override
    protected BaseActivityView<AcceptProjectWithHomeContractView> createView() {
        // The view gets the presenter directly and calls it for each page it loads.
        return new AcceptProjectWithHomeView(this, getPresenter());
    }

    @Override
    protected AcceptProjectWithHomePresenter createPresenter() {
        // This is a new presenter for each activity; it holds its view only in a field.
        return new AcceptProjectWithHomePresenterImpl();
    }
}
