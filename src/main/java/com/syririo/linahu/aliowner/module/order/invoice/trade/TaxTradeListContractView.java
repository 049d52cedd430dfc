package com.syririo.linahu.aliowner.module.order.invoice.trade;

/**
 * Calls the tax-trade list presenter makes (see TradeListContractView).
 */
interface TaxTradeListContractView extends TradeListContractView {
}
