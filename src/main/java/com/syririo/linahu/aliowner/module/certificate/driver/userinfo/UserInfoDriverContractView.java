package com.syririo.linahu.aliowner.module.certificate.driver.userinfo;

import com.syririo.linahu.aliowner.base.BaseView;

import e.a.m.b_2;

/**
 * Callbacks the presenter needs from the view: closing the loading dialog and registering
 * subscriptions for disposal.
 */
interface UserInfoDriverContractView extends BaseView {

    void hideLoading();

    void addDisposable(b_2 disposable);

}
