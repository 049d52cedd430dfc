package com.syririo.linahu.aliowner.module.purse.salary.list.carowner;

import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Contract for the salary list presenter; it adds nothing beyond BasePresenter typed to
 * SalaryListContractView.
 */
interface SalaryListContractPresenter extends BasePresenter<SalaryListContractView> {
}
