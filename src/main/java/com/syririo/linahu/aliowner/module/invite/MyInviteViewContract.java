/*
 * Callbacks the presenter uses on the invite screen: status states, the page total, the progress
 * dialog, ending the refresh, page delivery and the reload after a decision, plus registering
 * subscriptions for disposal.
 */
package com.syririo.linahu.aliowner.module.invite;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Invite;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface MyInviteViewContract extends BaseView {

    void showLoading();

    void showNoNetwork();

    void showError();

    void setTotalPage(int totalPage);

    void addDisposable(Disposable d);

    void loadInvites(List<Invite> invites);

    void hideProgress();

    void showProgress();

    void finishRefreshing();

    void onDealSuccess();
}
