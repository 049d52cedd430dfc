package com.syririo.linahu.aliowner.module.order.detail;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.OrderDetail;
import com.syririo.linahu.aliowner.bean.RefundDateSection;

import io.reactivex.disposables.Disposable;

/**
 * Calls the order-detail presenter makes on its view. The presenter names each call by what
 * happened (loaded, not found, submitting...); the defaults below pass each one to the view
 * method that shows it.
 */
interface OrderDetailUi extends BaseView {

    /**
     * The dialog is used for actions on the order; the status view calls are separate.
     */
    void showLoadingDialog();

    void hideLoadingDialog();

    void finishRefresh();

    /**
     * Reloads the detail; onSubmitSuccess leads here.
     */
    void refreshOrderDetail();

    void showRefundDateDialog(RefundDateSection refundDateSection);

    void showContentView();

    void showNoNetworkView();

    void showOrderDetail(OrderDetail orderDetail);

    void showLoadingView();

    void addDisposable(Disposable disposable);

    void showErrorView();

    /**
     * First load: the status view shows its loading page.
     */
    default void showLoading() {
        showLoadingView();
    }

    /**
     * The detail arrived: the status view shows the content.
     */
    default void hideLoading() {
        showContentView();
    }

    /**
     * Error code 1002: the status view shows its no-network page.
     */
    default void showOrderNotFound() {
        showNoNetworkView();
    }

    /**
     * Any other error: the status view shows its error page.
     */
    default void showError() {
        showErrorView();
    }

    /**
     * Submitting uses the dialog rather than the status page, so the detail stays visible.
     */
    default void showSubmitLoading() {
        showLoadingDialog();
    }

    /**
     * Pairs with showSubmitLoading.
     */
    default void dismissSubmitLoading() {
        hideLoadingDialog();
    }

    /**
     * An operation on the order succeeded: the detail is reloaded.
     */
    default void onSubmitSuccess() {
        refreshOrderDetail();
    }

    /**
     * The presenter hands over the loaded section; the dialog shows it.
     */
    default void showRefundDate(RefundDateSection refundDateSection) {
        showRefundDateDialog(refundDateSection);
    }
}
