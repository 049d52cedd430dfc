/*
 * Presenter contract: one call loads a page of drivers filtered by skill and phone.
 */
package com.syririo.linahu.aliowner.module.driver.add;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface AddDriverPresenter extends BasePresenter<AddDriverMvpView> {
    void loadDrivers(boolean isClear, int page, int pageSize,int skill,String mobile);
}
