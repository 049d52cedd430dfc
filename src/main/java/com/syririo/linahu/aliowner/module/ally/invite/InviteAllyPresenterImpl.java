/*
 * Ally version of the contact-invite presenter. The inherited loadInvited and invite handle
 * loading and sending, and this class supplies the two requests the base class declares.
 * listInvited asks for the partners already bound or invited, and sendInvite posts the invitation
 * body.
 */
package com.syririo.linahu.aliowner.module.ally.invite;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.AllyWithInvited;
import com.syririo.linahu.aliowner.module.oldcustomer.invite.contact.InviteFromContactPresenterImpl;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.response.Response;

import java.util.List;

import io.reactivex.Observable;

public class InviteAllyPresenterImpl extends InviteFromContactPresenterImpl<AllyWithInvited, InviteAllyContractView>
        implements InviteAllyPresenter {

    /**
     * The contract methods only forward to the inherited ones, which lets the view reach them
     * through InviteAllyPresenter.
     */
    @Override
    public void loadInvitedAllies() {
        loadInvited();
    }

    @Override
    public void inviteAllies(JsonObject params) {
        invite(params);
    }

    @Override
    protected Observable<Response<List<AllyWithInvited>>> listInvited(String token) {
        return ApiClient.getApi().listBoundPartnerInfo(token);
    }

    @Override
    protected Observable<Response<String>> sendInvite(String token, JsonObject params) {
        return ApiClient.getApi().invitePartners(token, params);
    }
}
