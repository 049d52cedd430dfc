/*
 * Contract for the list screen: load one page of old customers, where the boolean decides whether
 * the loading state shows, and reload the user profile.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.list;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface MineOldCustomerPresenter extends BasePresenter<MineOldCustomerUi> {
    void loadCustomers(boolean refresh, int pageCode, int pageSize);

    void loadUserInfo();
}
