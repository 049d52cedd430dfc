/*
 * Operations the accept-invite view calls: paged invite loading with a status filter, replying to
 * an invite, and accepting with vehicle details.
 */
package com.syririo.linahu.aliowner.module.ally.invite.list.fragment.accept;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface AcceptInvitePresenter extends BasePresenter<AcceptInviteViewContract> {
    void loadInvites(boolean showLoading,int page,int size,int status,int type);

    void updateInviteState(JsonObject params);

    void acceptWithVehicle(JsonObject params);
}
