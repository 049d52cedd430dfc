package com.syririo.linahu.aliowner.module.purse.salary.list.driver;

import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Ties the salary list presenter to MySalaryContractView through the base presenter contract.
 */
interface MySalaryPresenter extends BasePresenter<MySalaryContractView> {

    /**
     * 加载薪资记录
     *  @param isShowLoading 是否显示加载中
     * @param page          页码
     * @param pageSize      每页数量
     * @param date          月份
     * @param carOwnerId    车主Id
     * @param status        状态
     */
    void loadSalaryHistory(boolean isShowLoading,int page, int pageSize, String date, int carOwnerId,int status);

    void loadCarOwners();
}
