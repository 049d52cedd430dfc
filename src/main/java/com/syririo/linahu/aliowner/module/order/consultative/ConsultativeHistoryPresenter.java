package com.syririo.linahu.aliowner.module.order.consultative;

import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Loads every negotiation entry of one order.
 */
interface ConsultativeHistoryPresenter extends BasePresenter<ConsultativeHistoryContractView> {

    /**
     * The id is sent in the request body as "orderId". The view takes it from its launching
     * intent.
     */
    void loadHistories(long orderId);
}
