/*
 * Callbacks the presenter drives on the salary screen: status pages, the page total and list data,
 * resetting refresh state after a failure, the driver list, and registering subscriptions for
 * later disposal.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.carowner.fragment.ready;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.DriverWithSalary;
import com.syririo.linahu.aliowner.bean.response.SalaryHistoryWithOwnerResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface SalaryReadyViewContract extends BaseView {
    void showError();
    void setTotalPage(int totalPage);

    void showSalaries(SalaryHistoryWithOwnerResponse response);

    void addDisposable(Disposable disposable);

    void showNoNetwork();

    void showLoading();

    void finishRefreshing();

    void showDrivers(List<DriverWithSalary> drivers);
}
