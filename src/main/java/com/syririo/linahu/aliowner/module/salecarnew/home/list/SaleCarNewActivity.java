package com.syririo.linahu.aliowner.module.salecarnew.home.list;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * The car market: every car on sale; it only wires the view and presenter together.
 */
public class SaleCarNewActivity extends BaseActivity<SaleCarNewContractView, SaleCarNewPresenter> {
    @Override
    protected BaseActivityView<SaleCarNewContractView> createView() {
        // The view gets getPresenter() and calls it to load pages and a car's seller.
        return new SaleCarNewView(this, getPresenter());
    }

    @Override
    protected SaleCarNewPresenter createPresenter() {
        return new SaleCarNewPresenterImpl();
    }
}
