/*
 * Presenter contract whose single call loads one trade's detail by id, with an option to show the
 * loading state first.
 */
package com.syririo.linahu.aliowner.module.order.invoice.trade.detail;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface TaxTradeDetailPresenter extends BasePresenter<TaxTradeDetailMvpView> {
    void requestTradeDetail(boolean showLoading,long id);
}
