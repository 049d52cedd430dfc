/*
 * Presenter contract for loading the overtime rows of one salary id and date.
 */
package com.syririo.linahu.aliowner.module.purse.salary.overtime;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface OverTimePresenter extends BasePresenter<OverTimeView> {
    void loadOverTimes(boolean showLoading, int salaryId, String recordDate);

}
