package com.syririo.linahu.aliowner.module.driver.workrecord;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.WorkRecord;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Calls the work-record presenter makes: status view, paging, the progress dialog and the loaded
 * records.
 */
interface WorkRecordViewContract extends BaseView {

    /**
     * Switches the screen to its full-screen loading state.
     */
    void showLoading();

    void showProgressDialog();

    void finishRefreshing();

    void reloadData();

    void showNoNetwork();

    void hideProgressDialog();

    void showRecords(List<WorkRecord> workRecords);

    /**
     * Receives the subscription of each request the presenter starts.
     */
    void addDisposable(Disposable disposable);

    void showError();

    /**
     * Receives the page count the server reported for the current list.
     */
    void setTotalPage(int totalPage);
}
