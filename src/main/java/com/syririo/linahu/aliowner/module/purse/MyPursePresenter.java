package com.syririo.linahu.aliowner.module.purse;

import com.syririo.linahu.aliowner.module.order.invoice.trade.TradeListPresenter;

/**
 * Loads the wallet balance, pages through the wallet's transactions and deletes one record.
 */
interface MyPursePresenter extends TradeListPresenter<MyPurseContractView> {

    /**
     * The result goes to showBalance; it is requested apart from the transaction pages.
     */
    void loadBalance();
}
