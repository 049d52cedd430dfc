package com.syririo.linahu.aliowner.module.purse.salary.list.carowner;

import com.syririo.linahu.aliowner.base.BaseView;

/**
 * Contract for the salary list view; it adds no methods to BaseView.
 */
interface SalaryListContractView extends BaseView {
}
