/*
 * Lists the callbacks the presenter uses on the leave screen: status views, progress dialog, list
 * data and total page, ending refresh animations, reloading, and collecting request disposables.
 */
package com.syririo.linahu.aliowner.module.leave.carowner;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.LeaveWithCarOwner;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface LeaveManagerViewInterface extends BaseView {

    void showError();

    void setTotalPage(int totalPage);

    void addDisposable(Disposable disposable);

    void setData(List<LeaveWithCarOwner> list);

    void showNoNetwork();

    void showLoading();

    void hideProgress();

    void showProgress();

    void finishRefreshAndLoad();

    void refreshData();
}
