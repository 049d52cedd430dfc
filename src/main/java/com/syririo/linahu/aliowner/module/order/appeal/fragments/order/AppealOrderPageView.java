package com.syririo.linahu.aliowner.module.order.appeal.fragments.order;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.OrderWithModifyPaymentDate;

import e.a.m.b_2;

import java.util.List;

/**
 * Callbacks the presenter uses to drive the appealed-order list screen.
 */
public interface AppealOrderPageView extends BaseView {

    void showError();

    /**
     * Must be called before showOrders so the load-more check sees the new total.
     */
    void setTotalPage(int totalPage);

    /**
     * The view owns the subscription and disposes it on destroy.
     */
    void addDisposable(b_2 disposable);

    void showOrders(List<OrderWithModifyPaymentDate> models);

    void showNoNetwork();

    void showLoading();

    void finishRefreshing();
}
