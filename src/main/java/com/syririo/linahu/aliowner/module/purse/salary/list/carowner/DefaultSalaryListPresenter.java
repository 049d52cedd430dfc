package com.syririo.linahu.aliowner.module.purse.salary.list.carowner;

/**
 * Satisfies SalaryListContractPresenter for the salary list screen and does nothing when a view
 * attaches.
 */
public class DefaultSalaryListPresenter implements SalaryListContractPresenter{
    @Override
    public void attachView(SalaryListContractView salaryListContractView) {

    }
}
