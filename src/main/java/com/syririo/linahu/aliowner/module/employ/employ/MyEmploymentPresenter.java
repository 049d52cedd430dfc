package com.syririo.linahu.aliowner.module.employ.employ;

import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Loads and deletes recruitment entries for the signed-in user.
 */
interface MyEmploymentPresenter extends BasePresenter<EmploymentListView> {


    /**
     * 加载用工信息
     *
     * @param i 页码
     * @param j 分页大小
     */
    void loadEmployments(boolean loading,int i, int j);

    void deleteEmployment(int id);
}
