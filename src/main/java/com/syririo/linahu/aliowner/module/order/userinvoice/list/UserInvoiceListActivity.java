/*
 * Activity for the invoice application list screen: createPresenter builds a new
 * UserInvoiceListPresenterImpl, and createView builds a UserInvoiceListView around the presenter
 * that getPresenter returns.
 */
package com.syririo.linahu.aliowner.module.order.userinvoice.list;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class UserInvoiceListActivity extends BaseActivity<UserInvoiceListContractView,UserInvoiceListPresenter> {
    @Override
    protected BaseActivityView<UserInvoiceListContractView> createView() {
        return new UserInvoiceListView(this,getPresenter());
    }

    @Override
    protected UserInvoiceListPresenter createPresenter() {
        return new UserInvoiceListPresenterImpl();
    }
}
