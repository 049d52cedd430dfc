/*
 * View side of the switch-driver screen; showDrivers receives the list the presenter supplies.
 */
package com.syririo.linahu.aliowner.module.order.switchdriver;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Driver;

import java.util.List;

interface SwitchDriverViewContract extends BaseView {

    void showDrivers(List<Driver> drivers);
}
