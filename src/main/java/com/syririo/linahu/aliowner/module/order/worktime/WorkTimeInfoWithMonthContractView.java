/*
 * Package-private callbacks the work-time presenter drives on its view: loading, content, error
 * and no-network states, showing the month list, and registering subscriptions for disposal.
 */
package com.syririo.linahu.aliowner.module.order.worktime;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.WorkTimeWithMonth;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface WorkTimeInfoWithMonthContractView extends BaseView {
    void showLoading();

    void showNetworkError();
    void showContent();
    void showWorkTimes(List<WorkTimeWithMonth> list);

    void addDisposable(Disposable disposable);

    void showError();
}
