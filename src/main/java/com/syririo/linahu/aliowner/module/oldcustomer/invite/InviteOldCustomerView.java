/*
 * Fills in the old-customer details of the contact invite screen: a title, the search screen the
 * toolbar opens, a layout, and how to read an OldCustomer's mobile and status. Loading and
 * inviting go straight to the presenter, whose results come back through the base view's
 * showInvited and onInviteSuccess.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.invite;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.OldCustomer;
import com.syririo.linahu.aliowner.module.oldcustomer.invite.contact.InviteFromContactView;
import com.syririo.linahu.aliowner.module.oldcustomer.invite.search.InviteFromSearchActivity;

/**
 * The phone's contacts to invite as old customers (see InviteFromContactView); those already
 * bound or invited as customers are marked.
 */
public class InviteOldCustomerView extends InviteFromContactView<OldCustomer, InviteOldCustomerContractView>
        implements InviteOldCustomerContractView {

    InviteOldCustomerPresenter presenter;

    public InviteOldCustomerView(Activity activity, InviteOldCustomerPresenter presenter) {
        super(activity, "邀请老客户", InviteFromSearchActivity.class);
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_old_customer;
    }

    @Override
    protected void loadInvited() {
        presenter.loadInvitedCustomers();
    }

    @Override
    protected void sendInvite(JsonObject params) {
        presenter.inviteCustomers(params);
    }

    @Override
    protected String mobileOf(OldCustomer customer) {
        // This is the value compared with equals against each contact's mobile in showInvited, so
        // any difference in format leaves that contact unmarked.
        return customer.getMobile();
    }

    @Override
    protected int statusOf(OldCustomer customer) {
        return customer.getStatus();
    }
}
