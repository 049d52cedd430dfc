package com.syririo.linahu.aliowner.module.ally.invite;

import com.syririo.linahu.aliowner.bean.AllyWithInvited;
import com.syririo.linahu.aliowner.module.oldcustomer.invite.contact.InviteFromContactContractView;

/**
 * Calls the invite-ally presenter makes: the status view, the progress dialog, the users already
 * bound or invited as allies, and the end of an invitation.
 */
interface InviteAllyContractView extends InviteFromContactContractView<AllyWithInvited> {
}
