/*
 * View callbacks for the invite screen: loading on and off, success, and request registration.
 */
package com.syririo.linahu.aliowner.module.qrcode.invite;

import com.syririo.linahu.aliowner.base.BaseView;

import io.reactivex.disposables.Disposable;

public interface InviteUserInfoContract extends BaseView {
    void showLoading();

    void onInviteSuccess();

    void addDisposable(Disposable disposable);

    void hideLoading();
}
