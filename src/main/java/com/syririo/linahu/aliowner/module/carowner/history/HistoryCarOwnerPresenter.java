/*
 * Adds one request to BasePresenter: load one page of history, with an option to show the loading
 * state first.
 */
package com.syririo.linahu.aliowner.module.carowner.history;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface HistoryCarOwnerPresenter extends BasePresenter<HistoryCarOwnerListView> {
    void loadCarOwnerHistory(boolean isLoading, int page,int pageSize);

}
