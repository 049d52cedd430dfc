package com.syririo.linahu.aliowner.module.oldcustomer.invite;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Loads the customers already bound or invited, and invites several contacts at once.
 */
interface InviteOldCustomerPresenter extends BasePresenter<InviteOldCustomerContractView> {

    /**
     * The result reaches the view through InviteOldCustomerContractView.
     */
    void loadInvitedCustomers();

    /**
     * The body carries "mobiles", an array of the chosen contacts' numbers.
     */
    void inviteCustomers(JsonObject params);
}
