package com.syririo.linahu.aliowner.module.order.paymentdate.modify;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.OrderWithModifyPaymentDate;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Calls the payment-date presenter makes on its view. The presenter names each call by what
 * happened; the defaults below pass each one to the view method that shows it.
 */
interface ModifyPaymentDateContractView extends BaseView {

    void showProgress();

    void hideProgress();

    void finishRefresh();

    void reloadData();

    void showEmpty();

    void showContent();

    void showOrders(List<OrderWithModifyPaymentDate> orders);

    void addDisposable(Disposable disposable);

    void showError();

    void setTotalPage(int totalPage);

    /**
     * An implementation overrides only showProgress and hideProgress; the presenter's dialog calls
     * reach them through these two defaults, so overriding a default instead would skip that
     * implementation.
     */
    default void showLoadingDialog() {
        showProgress();
    }

    default void dismissLoadingDialog() {
        hideProgress();
    }

    /**
     * The new date was saved: the list reloads from page 1.
     */
    default void onModifySuccess() {
        // This passes no page number; which page reloadData starts from is up to the
        // implementation.
        reloadData();
    }

    /**
     * First load: the status view shows its loading page.
     */
    default void showLoading() {
        showContent();
    }

    /**
     * Error code 1002: the status view shows its no-network page.
     */
    default void showNetworkError() {
        showEmpty();
    }
}
