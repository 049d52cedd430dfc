/*
 * Calls the bind presenter makes on its view: showing and hiding the loading dialog, closing the
 * screen, and handing over subscriptions so they are disposed with the screen.
 */
package com.syririo.linahu.aliowner.module.qrcode.salesman;

import io.reactivex.disposables.Disposable;

import com.syririo.linahu.aliowner.base.BaseView;

public interface BindSalesmanViewContract extends BaseView {
    void close();

    void addDisposable(Disposable disposable);

    void hideLoading();

    void showLoading();
}
