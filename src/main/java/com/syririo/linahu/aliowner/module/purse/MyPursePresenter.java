package com.syririo.linahu.aliowner.module.purse;

import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Loads the wallet balance, pages through the wallet's transactions and deletes one record.
 */
interface MyPursePresenter extends BasePresenter<MyPurseContractView> {

    void loadBalance();

    void loadTrades(boolean loading, int page, int pageSize);

    void deleteTrade(long id);
}
