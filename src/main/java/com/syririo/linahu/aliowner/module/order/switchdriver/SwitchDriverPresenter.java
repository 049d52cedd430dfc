/*
 * Presenter for the switch-driver screen; loadDrivers delivers drivers to the view.
 */
package com.syririo.linahu.aliowner.module.order.switchdriver;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface SwitchDriverPresenter extends BasePresenter<SwitchDriverViewContract> {

    void loadDrivers();
}
