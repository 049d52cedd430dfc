package com.syririo.linahu.aliowner.module.order.invoice.trade;

import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Pages through the tax transactions and deletes one record.
 */
interface TaxTradeListPresenter extends BasePresenter<TaxTradeListContractView> {

    void loadTrades(boolean loading, int page, int pageSize);

    void deleteTrade(long id);
}
