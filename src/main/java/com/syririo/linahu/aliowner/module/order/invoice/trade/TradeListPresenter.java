package com.syririo.linahu.aliowner.module.order.invoice.trade;

import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Pages through a list of transactions and deletes one record.
 */
public interface TradeListPresenter<V extends TradeListContractView> extends BasePresenter<V> {

    /**
     * With loading set to false, the status page is left as it is while fetching.
     */
    void loadTrades(boolean loading, int page, int pageSize);

    void deleteTrade(long id);
}
