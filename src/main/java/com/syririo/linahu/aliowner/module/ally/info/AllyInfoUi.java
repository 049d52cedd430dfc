/*
 * Screen callbacks the ally presenter drives: status states, a blocking progress dialog, disposal
 * registration, the loaded ally and unbind success.
 */
package com.syririo.linahu.aliowner.module.ally.info;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.AllyInfo;

import io.reactivex.disposables.Disposable;

interface AllyInfoUi extends BaseView {
    void showError();

    void addDisposable(Disposable disposable);

    void showNoNetwork();

    void showLoading();

    void hideLoading();

    void showProgress();

    void onUnBindSuccess();

    void showAllyInfo(AllyInfo allyInfo);
}
