/*
 * Lists the calls the send-invite presenter makes on its view: showing loading, no-network and
 * error states, ending a refresh, delivering a page of invites with the page count, and
 * registering subscriptions so the view can cancel them later.
 */
package com.syririo.linahu.aliowner.module.ally.invite.list.fragment.send;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.InviteWithAlly;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface SendInviteContractView extends BaseView {
    void finishRefresh();
    void showLoading();
    void showNoNetwork();
    void showInvites(List<InviteWithAlly> invites);
    void addDisposable(Disposable disposable);
    void showError();
    void setTotalPage(int totalPage);

}
