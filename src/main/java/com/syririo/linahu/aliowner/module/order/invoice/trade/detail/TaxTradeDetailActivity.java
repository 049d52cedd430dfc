/*
 * Pairs a TaxTradeDetailView with a new TaxTradeDetailPresenterImpl for the activity base class.
 * createView reads getPresenter(), so the presenter must already exist when the view is built.
 */
package com.syririo.linahu.aliowner.module.order.invoice.trade.detail;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * 税金交易详情
 */
public class TaxTradeDetailActivity extends BaseActivity<TaxTradeDetailMvpView, TaxTradeDetailPresenter> {
    @Override
    protected BaseActivityView<TaxTradeDetailMvpView> createView() {
        return new TaxTradeDetailView(this, getPresenter());
    }

    @Override
    protected TaxTradeDetailPresenter createPresenter() {
        return new TaxTradeDetailPresenterImpl();
    }
}
