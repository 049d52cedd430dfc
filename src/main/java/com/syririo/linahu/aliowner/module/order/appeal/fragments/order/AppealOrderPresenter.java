/*
 * Presenter contract for loading one page of the orders that belong to a given appeal id.
 */
package com.syririo.linahu.aliowner.module.order.appeal.fragments.order;

import com.syririo.linahu.aliowner.base.BasePresenter;

public interface AppealOrderPresenter extends BasePresenter<AppealOrderPageView> {
    void fetchOrders(boolean autoSwitch,int page, int pageSize, long appealId);
}
