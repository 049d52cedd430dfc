package com.syririo.linahu.aliowner.module.order.search.carowner;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Order;
import com.syririo.linahu.aliowner.bean.RefundDateSection;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Calls the owner's order-search presenter makes on its view. The presenter names each call by
 * what happened; the defaults below pass each one to the view method that shows it.
 */
interface CarOwnerOrderSearchView extends BaseView {

    /**
     * The abstract methods below are what an implementation supplies. The defaults only forward to
     * them, so renaming one changes every default that calls it.
     */
    void showLoading();

    void gotoRefundList();

    void gotoOrderList();

    void refreshOrders();

    void onAheadSettleSuccess();

    void finishRefreshing();

    void showNoNetwork();

    void showAgreeRefundDialog(RefundDateSection section);

    void showOrders(List<Order> orders);

    void addDisposable(Disposable disposable);

    void showError();

    void setTotalPage(int totalPage);

    /**
     * Shows the loading dialog.
     */
    default void showProgressDialog() {
        gotoRefundList();
    }

    /**
     * Dismisses the loading dialog.
     */
    default void hideProgressDialog() {
        gotoOrderList();
    }

    /**
     * An operation on an order succeeded: the list reloads from page 1.
     */
    default void reloadOrders() {
        refreshOrders();
    }

    /**
     * The advance settlement succeeded: its dialog closes and the list reloads.
     */
    default void refreshList() {
        onAheadSettleSuccess();
    }

    /**
     * The same RefundDateSection the presenter received is handed on unchanged to the agree-refund
     * dialog.
     */
    default void showRefundDateSection(RefundDateSection section) {
        showAgreeRefundDialog(section);
    }

    /**
     * A page failed to load: the refresh and load-more indicators stop.
     */
    default void showErrorToast() {
        finishRefreshing();
    }

    /**
     * Error code 1002: the status view shows its no-network page.
     */
    default void showEmpty() {
        showNoNetwork();
    }

    /**
     * A failed load reaches the view only as showError; there is no separate load-failed method to
     * override.
     */
    default void showLoadFailed() {
        showError();
    }
}
