package com.syririo.linahu.aliowner.module.purse.transfer;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Looks up the payee of an account and transfers wallet money to it.
 */
interface TransferPresenter extends BasePresenter<TransferContractView> {

    /**
     * The account goes into the request body; the result reaches showPayee.
     */
    void loadPayee(String account);

    /**
     * The body carries account, money and pay_password (encrypted).
     */
    void transfer(JsonObject params);
}
