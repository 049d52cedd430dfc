/*
 * Contract the search screen calls: look up one customer by mobile, and send an invitation whose
 * JSON body the caller builds.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.invite.search;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface InviteFromSearchPresenter extends BasePresenter<InviteFromSearchUi> {
    void searchCustomer(String mobile);

    void inviteCustomer(JsonObject data);
}
