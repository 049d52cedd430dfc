/*
 * View contract UserInfoPresenterImpl relies on: hiding loading and registering subscriptions for
 * disposal.
 */
package com.syririo.linahu.aliowner.module.certificate.carowner.userinfo;

import com.syririo.linahu.aliowner.base.BaseView;

import io.reactivex.disposables.Disposable;

interface UserInfoView extends BaseView {

    void hideLoading();

    void addDisposable(Disposable disposable);
}
