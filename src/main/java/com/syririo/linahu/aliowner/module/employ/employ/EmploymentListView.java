package com.syririo.linahu.aliowner.module.employ.employ;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Employment;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Calls the employment-list presenter makes: status view, paging, the progress dialog and the
 * loaded employments.
 */
interface EmploymentListView extends BaseView {

    /**
     * Returns this contract typed as its plain BaseView.
     */
    BaseView asLifecycleView();

    void hideProgress();

    void showProgress();

    void finishRefresh();

    void reload();

    void showLoading();

    void showNetworkError();

    void showEmployments(List<Employment> employments);

    /**
     * Receives the subscription of each request the presenter starts.
     */
    void addDisposable(Disposable d);

    void showError();

    /**
     * Receives the page count the server reported for the current list.
     */
    void setTotalPage(int totalPage);
}
