/*
 * Contract for a presenter that loads the drivers for one vehicle type code.
 */
package com.syririo.linahu.aliowner.module.order.driver.change;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface ChangeDriverPresenter extends BasePresenter<ChangeDriverView> {
    void loadDrivers(boolean show, int vehicleType);
}
