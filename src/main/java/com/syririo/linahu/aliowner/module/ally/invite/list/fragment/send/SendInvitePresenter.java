/*
 * Presenter contract that adds one paged load of invites, filtered by status and invite type, with
 * a flag that decides whether the loading state is shown.
 */
package com.syririo.linahu.aliowner.module.ally.invite.list.fragment.send;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface SendInvitePresenter extends BasePresenter<SendInviteContractView> {
    void loadInvites(boolean load, int page, int pageSize, int status, int inviteType);
}
