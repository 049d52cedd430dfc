/*
 * Declares the callbacks SalaryHistoryPresenterImpl uses to push history pages, the page count,
 * driver lists, loading and error states, and request subscriptions into the screen.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.carowner.fragment.history;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.DriverWithSalary;
import com.syririo.linahu.aliowner.bean.response.SalaryHistoryWithOwnerResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface HistorySalaryView extends BaseView {
    void showError();
    /**
     * Called before showHistory, so the view can tell whether the page just loaded is the last
     * one.
     */
    void setTotalPage(int totalPage);
    void showHistory(SalaryHistoryWithOwnerResponse response);
    void addDisposable(Disposable disposable);
    void showNetworkError();
    void showLoading();
    void finishLoading();
    void showDriverList(List<DriverWithSalary> drivers);
}
