/*
 * Callbacks the presenter drives on the overtime screen: loading, refresh end, no network, data
 * and error, plus handing over subscriptions for the view to dispose.
 */
package com.syririo.linahu.aliowner.module.purse.salary.overtime;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.OverTime;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface OverTimeView extends BaseView {
    void showLoading();

    void finishRefresh();

    void showNoNetwork();

    void showOverTimeList(List<OverTime> data);

    void showError();

    void addDisposable(Disposable subscription);
}
