/*
 * Presenter contract for the invite list: one request per page, with a loading flag and an
 * earning-status filter.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.invite.list;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface InviteListPresenter extends BasePresenter<InviteListView> {
    void requestInvites(boolean shouldShowLoading, int pageIndex, int pageSize, int earningStatus);
}
