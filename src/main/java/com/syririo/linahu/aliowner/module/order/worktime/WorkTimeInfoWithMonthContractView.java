package com.syririo.linahu.aliowner.module.order.worktime;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.WorkTimeWithMonth;

import e.a.m.b_2;

import java.util.List;

/**
 * Callbacks the work-time presenter uses to switch states and show data.
 */
interface WorkTimeInfoWithMonthContractView extends BaseView {
    void showLoading();

    void showNetworkError();
    void showContent();
    void showWorkTimes(List<WorkTimeWithMonth> list);

    void addDisposable(b_2 disposable);

    void showError();
}
