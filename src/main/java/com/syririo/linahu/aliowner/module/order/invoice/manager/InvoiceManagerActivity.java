/*
 * Hosts the invoice management screen by pairing an InvoiceManagerView with a new
 * InvoiceListPresenterImpl. The view receives getPresenter(), so the presenter must already exist
 * when createView runs.
 */
package com.syririo.linahu.aliowner.module.order.invoice.manager;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * 发票管理页面
 */
public class InvoiceManagerActivity extends BaseActivity<InvoiceListView, InvoiceListPresenter> {


    @Override
    protected BaseActivityView<InvoiceListView> createView() {
        return new InvoiceManagerView(this,getPresenter());
    }

    @Override
    protected InvoiceListPresenter createPresenter() {
        return new InvoiceListPresenterImpl();
    }
}
