package com.syririo.linahu.aliowner.module.driver.info;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.DriverInfo;
import com.syririo.linahu.aliowner.bean.Weight;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Calls the driver-info presenter makes: status view, the progress dialog, the loaded driver, the
 * tonnages that can be offered in an invitation, and the end of an action.
 */
interface DriverInfoContractView extends BaseView {

    void showLoading();

    void showNoNetwork();

    void showError();

    /**
     * A blocking dialog for the actions, separate from the status view used while the driver
     * loads.
     */
    void showProgress();

    void hideProgress();

    void showDriverInfo(DriverInfo driverInfo);

    /**
     * Only called with a non-empty list; an empty one is reported by a toast instead.
     */
    void showInviteDialog(List<Weight> weights);

    /**
     * An action went through: the message is shown and the driver reloaded.
     */
    void onActionSuccess(String message);

    void addDisposable(Disposable disposable);
}
