/*
 * Contract the presenter drives to render a pay record, switch the status page between loading,
 * content, no-network and error, stop the refresh indicator and register subscriptions.
 */
package com.syririo.linahu.aliowner.module.order.paydetail;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.PayRecord;

import io.reactivex.disposables.Disposable;

interface DownPaymentDetailContractView extends BaseView {
    void showPayRecord(PayRecord data);

    void showLoading();

    void finishRefresh();

    void showContent();

    void showNoNetwork();

    void addDisposable(Disposable disposable);

    void showError();
}
