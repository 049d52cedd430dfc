/*
 * Package-private contract between the appealed-list presenter and its view, pairing status-page
 * and dialog calls with paging (setTotalPage, finishRefreshing) and a refreshData hook the
 * presenter can call to reload.
 */
package com.syririo.linahu.aliowner.module.order.appeal.fragments.appealed;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Appeal;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Calls the appealed-list presenter makes: status view, paging and the loaded appeals.
 */
interface AppealedContractView extends BaseView {

    void addDisposable(Disposable disposable);

    void showLoading();

    void showError();

    void showNoNetwork();

    void showProgress();

    void hideProgress();

    void setTotalPage(int total);

    void finishRefreshing();

    void showAppeals(List<Appeal> appealList);

    void refreshData();
}
