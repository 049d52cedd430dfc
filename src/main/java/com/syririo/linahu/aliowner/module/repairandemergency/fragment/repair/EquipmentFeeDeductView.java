package com.syririo.linahu.aliowner.module.repairandemergency.fragment.repair;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Repair;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Calls the repair model makes on the repair list: status view, paging, the loading dialog and the
 * loaded repairs.
 */
interface EquipmentFeeDeductView extends BaseView {

    /**
     * showLoading is the status view; showLoadingDialog is a dialog that stays until
     * dismissLoadingDialog.
     */
    void showLoading();

    void showLoadingDialog();

    void finishRefreshing();

    void reload();

    void showError();

    void dismissLoadingDialog();

    void showRepairs(List<Repair> data);

    void addDisposable(Disposable disposable);

    void showContent();

    /**
     * Receives the total page count from each page response.
     */
    void setTotalPage(int totalPage);
}
