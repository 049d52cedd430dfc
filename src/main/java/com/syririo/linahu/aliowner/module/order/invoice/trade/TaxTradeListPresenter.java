package com.syririo.linahu.aliowner.module.order.invoice.trade;

/**
 * Pages through the tax transactions and deletes one record.
 */
interface TaxTradeListPresenter extends TradeListPresenter<TaxTradeListContractView> {
}
