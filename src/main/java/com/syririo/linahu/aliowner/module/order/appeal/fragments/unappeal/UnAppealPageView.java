package com.syririo.linahu.aliowner.module.order.appeal.fragments.unappeal;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.OrderWithModifyPaymentDate;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Calls the un-appealed order presenter makes: status view, paging, the progress dialog, the loaded
 * orders and the reload after an appeal.
 */
interface UnAppealPageView extends BaseView {

    void showLoading();

    void dismissProgressDialog();

    void showProgressDialog();

    void finishRefreshing();

    void onAppealSuccess();

    void showNoNetwork();

    void showOrders(List<OrderWithModifyPaymentDate> models);

    /**
     * Each request is registered here so that it is disposed together with the page that started
     * it.
     */
    void addDisposable(Disposable disposable);

    void showError();

    void setTotalPage(int totalPage);
}
