package com.syririo.linahu.aliowner.module.main.fragment.order.carowner;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Order;
import com.syririo.linahu.aliowner.bean.OrderCount;
import com.syririo.linahu.aliowner.bean.RefundDateSection;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Calls the owner's order-list presenter makes: status view, paging, the progress dialog, the
 * loaded orders and counts, and the refund-date dialog.
 */
interface OrderListView extends BaseView {

    void showLoading();

    void showProgress();

    void loadMore();

    void onAheadSettled();

    void showNoNetwork();

    void hideProgress();

    void finishRefreshing();

    void showRefundDialog(RefundDateSection refundDate);

    void setOrderCounts(OrderCount count);

    void showOrders(List<Order> list);

    /**
     * The request's disposable is handed over so it ends with the view.
     */
    void bindLifecycle(Disposable tDisposable);

    void showError();

    /**
     * Tells the view how many pages exist so it can stop loading more.
     */
    void setTotalPage(int totalPage);
}
