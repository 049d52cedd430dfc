/*
 * Calls the presenter makes on the invoice application screen: loading and error states, progress,
 * paging, payment results and each page of orders.
 */
package com.syririo.linahu.aliowner.module.order.userinvoice.apply;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.UserInvoiceApply;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface UserInvoiceApplyViewContract extends BaseView {
    /**
     * 隐藏下拉刷新
     */
    void finishRefreshing();

    /**
     * 显示载入中
     */
    void showLoading();

    /**
     * Disposable添加到网络中断组件
     */
    void addDisposable(Disposable disposable);

    /**
     * 设置分页数据总页数
     *
     * @param totalPage 总页数
     */
    void setTotalPage(int totalPage);

    /**
     * 显示载入对话框
     */
    void showProgress();

    /**
     * 隐藏载入对话框
     */
    void dismissProgress();

    /**
     * 显示错误页
     */
    void showError();

    void showNoNetwork();

    void onPaySuccess();

    /**
     * Sent after a failed payment, before the progress dialog is dismissed.
     */
    void onPayError();

    /**
     * Receives the rows of one page.
     */
    void showOrders(List<UserInvoiceApply> list);

}
