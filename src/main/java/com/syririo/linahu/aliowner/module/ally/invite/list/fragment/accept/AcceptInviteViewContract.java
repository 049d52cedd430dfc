package com.syririo.linahu.aliowner.module.ally.invite.list.fragment.accept;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.InviteWithAlly;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Calls the accept-invite presenter makes on the list page: status view, paging and the loaded
 * invites.
 */
interface AcceptInviteViewContract extends BaseView {

    void finishRefresh();

    void reloadData();

    void showLoading();

    void hideLoading();

    void showEmpty();

    void showNoNetwork();

    void showInvites(List<InviteWithAlly> inviteList);

    /**
     * Running requests are handed over so the page can dispose of them when it goes away.
     */
    void addDisposable(Disposable disposable);

    void showError();

    /**
     * Called with the page count of a loaded result, which limits further page loads.
     */
    void setTotalPage(int totalPage);
}
