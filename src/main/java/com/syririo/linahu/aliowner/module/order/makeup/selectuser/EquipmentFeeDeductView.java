/*
 * Callbacks the select-user presenter uses to show results and loading and to register
 * subscriptions.
 */
package com.syririo.linahu.aliowner.module.order.makeup.selectuser;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.UserInfoWithTranfer;

import io.reactivex.disposables.Disposable;

interface EquipmentFeeDeductView extends BaseView {

    void showAccountNotFound();
    void showUserInfo(UserInfoWithTranfer userInfoWithTranfer);
    void addDisposable(Disposable d);

    void onOrderSubmitted();

    void hideLoading();

    void showLoading();
}
