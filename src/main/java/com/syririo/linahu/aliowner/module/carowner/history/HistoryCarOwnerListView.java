/*
 * Callbacks that the history presenter calls on the screen: loading, no-network and error states,
 * ending a refresh, delivering one page of items, the total page count, and handing over a
 * subscription so it can be disposed.
 */
package com.syririo.linahu.aliowner.module.carowner.history;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.CarOwnerHistory;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface HistoryCarOwnerListView extends BaseView {
    void showLoading();
    void showNoNetwork();
    void showError();
    void finishRefresh();
    void showList(List<CarOwnerHistory> list);
    void addDisposable(Disposable d);

    void setTotalPage(int totalPage);



}
