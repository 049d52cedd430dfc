/*
 * Lists what MyCarOwnerPresenterImpl calls on the screen: showing the owner, showing the
 * no-network or error state, and keeping request disposables.
 */
package com.syririo.linahu.aliowner.module.carowner;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.MyCarOwner;

import io.reactivex.disposables.Disposable;

interface MyCarOwnerMvpView extends BaseView {
    void showCarOwner(MyCarOwner item);

    void showNoNetwork();

    void addDisposable(Disposable disposable);

    void showError();

}
