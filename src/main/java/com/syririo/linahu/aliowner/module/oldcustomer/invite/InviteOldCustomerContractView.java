package com.syririo.linahu.aliowner.module.oldcustomer.invite;

import com.syririo.linahu.aliowner.bean.OldCustomer;
import com.syririo.linahu.aliowner.module.oldcustomer.invite.contact.InviteFromContactContractView;

/**
 * Calls the invite-customer presenter makes: the status view, the progress dialog, the customers
 * already bound or invited, and the end of an invitation.
 */
interface InviteOldCustomerContractView extends InviteFromContactContractView<OldCustomer> {
}
