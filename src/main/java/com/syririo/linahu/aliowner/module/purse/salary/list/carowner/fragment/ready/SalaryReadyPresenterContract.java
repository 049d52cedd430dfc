/*
 * Operations the view calls: a paged, filtered salary load and a fetch of drivers for the driver
 * picker.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.carowner.fragment.ready;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface SalaryReadyPresenterContract extends BasePresenter<SalaryReadyViewContract> {
    void loadSalaries(boolean isShowLoading, int page, int pageSize, int type, String time, int orgId, int state);

    void loadDrivers();
}
