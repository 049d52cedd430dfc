/*
 * Callbacks the leave presenter drives on its view: status-view switches, list delivery, ending
 * pull-to-refresh, and handing over request subscriptions so the view can dispose them.
 */
package com.syririo.linahu.aliowner.module.purse.salary.leave;

import com.syririo.linahu.aliowner.bean.LeaveWithDriver;
import com.syririo.linahu.aliowner.base.BaseView;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface LeaveRecordContract extends BaseView {
    void showLoading();

    void finishRefreshing();

    void showNetworkError();

    void showRecords(List<LeaveWithDriver> records);

    void addDisposable(Disposable disposable);

    void showError();


}
