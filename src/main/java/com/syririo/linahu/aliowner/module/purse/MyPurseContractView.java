package com.syririo.linahu.aliowner.module.purse;

import com.syririo.linahu.aliowner.module.order.invoice.trade.TradeListContractView;

/**
 * Calls the wallet presenter makes: those of a trade list (see TradeListContractView) and the
 * balance.
 */
interface MyPurseContractView extends TradeListContractView {

    /**
     * The balance as returned by the server, shown through MoneyFormatter.
     */
    void showBalance(Double balance);
}
