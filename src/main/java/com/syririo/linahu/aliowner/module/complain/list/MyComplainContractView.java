package com.syririo.linahu.aliowner.module.complain.list;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Complain;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Calls the complaint-list presenter makes: status view, paging and the loaded complaints.
 */
interface MyComplainContractView extends BaseView {

    void showLoading();

    void showNoNetwork();

    void showError();

    /**
     * Ends the pull-to-refresh state; the presenter calls it on every error.
     */
    void finishRefresh();

    /**
     * Page count the server reports with each page.
     */
    void setTotalPage(int totalPage);

    void showComplains(List<Complain> complains);

    void addDisposable(Disposable disposable);
}
