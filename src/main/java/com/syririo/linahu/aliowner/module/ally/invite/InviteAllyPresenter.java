package com.syririo.linahu.aliowner.module.ally.invite;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Loads the allies already bound or invited, and invites several contacts at once.
 */
interface InviteAllyPresenter extends BasePresenter<InviteAllyContractView> {

    /**
     * Fetches the allies already bound or invited, so the contact list can mark them.
     */
    void loadInvitedAllies();

    /**
     * The body carries "mobiles", an array of the chosen contacts' numbers.
     */
    void inviteAllies(JsonObject params);
}
