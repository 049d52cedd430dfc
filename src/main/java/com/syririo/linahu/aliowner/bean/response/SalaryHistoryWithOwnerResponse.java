/*
 * Pairs a MoneyWithSalary summary with one ListResponse page of Salary records. The summary and
 * the page are set separately, so the money figures are not recomputed from the salaries on the
 * page.
 */
package com.syririo.linahu.aliowner.bean.response;

import com.syririo.linahu.aliowner.bean.MoneyWithSalary;
import com.syririo.linahu.aliowner.bean.Salary;

public class SalaryHistoryWithOwnerResponse {

    private MoneyWithSalary money;
    private ListResponse<Salary> page;

    public MoneyWithSalary getMoney() {
        return money;
    }

    public ListResponse<Salary> getPage() {
        return page;
    }

    public void setMoney(MoneyWithSalary money) {
        this.money = money;
    }

    public void setPage(ListResponse<Salary> page) {
        this.page = page;
    }
}
