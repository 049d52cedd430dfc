/*
 * Screen callbacks the driver-change presenter drives: a loading state, the loaded driver list,
 * no-network and error states, and a hook to register request subscriptions for disposal.
 */
package com.syririo.linahu.aliowner.module.order.driver.change;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.DriverWithDistribute;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface ChangeDriverView extends BaseView {

    void showLoading();

    void showDrivers(List<DriverWithDistribute> drivers);

    void showNoNetwork();

    void setDisposable(Disposable disposable);

    void showError();

}
