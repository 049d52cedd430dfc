package com.syririo.linahu.aliowner.module.ally.invite;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.AllyWithInvited;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Calls the invite-ally presenter makes: the status view, the progress dialog, the users already
 * bound or invited, and the end of an invitation.
 */
interface InviteAllyContractView extends BaseView {

    void showLoading();

    void showError();

    void showNoNetwork();

    void showProgress();

    void hideProgress();

    void showInvitedAllies(List<AllyWithInvited> allies);

    void onInviteSuccess();

    void addDisposable(Disposable disposable);
}
