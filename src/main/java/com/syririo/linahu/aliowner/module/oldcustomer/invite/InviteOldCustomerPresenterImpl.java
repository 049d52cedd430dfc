/*
 * Binds the shared invite-from-contacts flow to the old-customer endpoints. The two public calls
 * run the base class's load and invite steps, which in turn ask this class for the bound-customer
 * list and the invite request, so attachView must have set the base's view first.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.invite;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.OldCustomer;
import com.syririo.linahu.aliowner.module.oldcustomer.invite.contact.InviteFromContactPresenterImpl;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.response.Response;

import java.util.List;

import io.reactivex.Observable;

public class InviteOldCustomerPresenterImpl extends InviteFromContactPresenterImpl<OldCustomer, InviteOldCustomerContractView>
        implements InviteOldCustomerPresenter {

    @Override
    public void loadInvitedCustomers() {
        loadInvited();
    }

    @Override
    public void inviteCustomers(JsonObject params) {
        invite(params);
    }

    @Override
    protected Observable<Response<List<OldCustomer>>> listInvited(String token) {
        return ApiClient.getApi().listBoundCustomerInfo(token);
    }

    @Override
    protected Observable<Response<String>> sendInvite(String token, JsonObject params) {
        return ApiClient.getApi().inviteCustomers(token, params);
    }
}
