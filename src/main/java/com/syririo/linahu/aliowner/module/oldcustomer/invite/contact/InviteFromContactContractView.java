package com.syririo.linahu.aliowner.module.oldcustomer.invite.contact;

import com.syririo.linahu.aliowner.base.BaseView;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Calls an invite-from-contacts presenter makes (old customers and allies alike): the status
 * view, the progress dialog, the users already bound or invited, and the end of an invitation.
 */
public interface InviteFromContactContractView<T> extends BaseView {

    void showLoading();

    void showError();

    void showNoNetwork();

    void showProgress();

    void hideProgress();

    /**
     * May be empty; contacts are matched to these users by mobile number.
     */
    void showInvited(List<T> users);

    void onInviteSuccess();

    /**
     * Each request is handed here so it is disposed together with the screen.
     */
    void addDisposable(Disposable disposable);
}
