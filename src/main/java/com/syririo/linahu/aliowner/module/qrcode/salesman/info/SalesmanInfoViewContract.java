/*
 * Calls the info presenter makes on its view: switching among the loading, content, no-network and
 * error states, showing the fetched salesman info, and handing over subscriptions to dispose.
 */
package com.syririo.linahu.aliowner.module.qrcode.salesman.info;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.SalesmanInfo;

import io.reactivex.disposables.Disposable;

public interface SalesmanInfoViewContract extends BaseView {
    void showSalesmanInfo(SalesmanInfo info);

    void addDisposable(Disposable disposable);

    void showNoNetwork();

    void showLoading();

    void showContent();

    void showError();
}
