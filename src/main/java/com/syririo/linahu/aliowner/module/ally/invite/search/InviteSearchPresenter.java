/*
 * Operations the search view calls: look up a user by mobile number, and send an ally invitation
 * given as a JSON body.
 */
package com.syririo.linahu.aliowner.module.ally.invite.search;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface InviteSearchPresenter extends BasePresenter<InviteSearchView> {
    void searchByMobile(String mobile);

    void inviteAlly(JsonObject jsonObject);
}
