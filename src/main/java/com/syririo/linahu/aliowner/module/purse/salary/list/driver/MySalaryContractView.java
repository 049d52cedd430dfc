/*
 * Lists the calls the salary presenter makes back into its screen: the loading state, results,
 * page totals, the car-owner list for the filter picker, error and no-network states, and handing
 * over subscriptions so the screen can cancel them.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.driver;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.CarOwnerWithSalary;
import com.syririo.linahu.aliowner.bean.response.SalaryHistoryWithOwnerResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface MySalaryContractView extends BaseView {

    /**
     * 显示工资记录
     *
     * @param salarys
     */
    void showSalaryHistory(SalaryHistoryWithOwnerResponse salarys);

    void addDisposable(Disposable disposable);

    void showNoNetwork();

    void setTotalPage(int totalPage);

    void showLoading();

    void finishRefresh();

    void showCarOwners(List<CarOwnerWithSalary> carOwners);

    void showError();

}
