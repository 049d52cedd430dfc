/*
 * Ally version of the contact-invite screen. The overrides here supply the layout, pass the load
 * and invite requests to the presenter, and read each bound or invited ally's mobile and status
 * for the base view.
 */
package com.syririo.linahu.aliowner.module.ally.invite;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.AllyWithInvited;
import com.syririo.linahu.aliowner.module.ally.invite.search.InviteAllyFromSearchActivity;
import com.syririo.linahu.aliowner.module.oldcustomer.invite.contact.InviteFromContactView;

/**
 * The phone's contacts to invite as allies (see InviteFromContactView); those already bound or
 * invited as allies are marked.
 */
public class InviteAllyView extends InviteFromContactView<AllyWithInvited, InviteAllyContractView>
        implements InviteAllyContractView {

    /**
     * Set once in the constructor and used by both request overrides. It must be the presenter
     * created for this same screen, which InviteAllyActivity passes in through getPresenter().
     */
    InviteAllyPresenter presenter;

    public InviteAllyView(Activity activity, InviteAllyPresenter presenter) {
        super(activity, "邀请盟友", InviteAllyFromSearchActivity.class);
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_ally;
    }

    @Override
    protected void loadInvited() {
        presenter.loadInvitedAllies();
    }

    @Override
    protected void sendInvite(JsonObject params) {
        presenter.inviteAllies(params);
    }

    /**
     * These two readers are the only places where the base view learns about the AllyWithInvited
     * type.
     */
    @Override
    protected String mobileOf(AllyWithInvited ally) {
        return ally.getMobile();
    }

    @Override
    protected int statusOf(AllyWithInvited ally) {
        return ally.getStatus();
    }
}
