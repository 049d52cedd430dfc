/*
 * Callbacks the presenter uses to drive the search screen: loading state, the found user, invite
 * success, and subscriptions to dispose.
 */
package com.syririo.linahu.aliowner.module.ally.invite.search;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Ally;

import io.reactivex.disposables.Disposable;

interface InviteSearchView extends BaseView{
    void onInviteSuccess();
    void hideLoading();
    void showLoading();
    void showAlly(Ally ally);
    void addDisposable(Disposable disposable);
}
