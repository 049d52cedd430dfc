/*
 * Callbacks a presenter calls on its view: close the loading dialog and hand over Rx
 * subscriptions.
 */
package com.syririo.linahu.aliowner.module.certificate.driver.userinfo;

import com.syririo.linahu.aliowner.base.BaseView;

import io.reactivex.disposables.Disposable;

interface UserInfoDriverContractView extends BaseView {

    void hideLoading();

    void addDisposable(Disposable disposable);

}
