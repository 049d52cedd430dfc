/*
 * Callbacks the appeal order presenter drives on its view: loading, content, error and no-network
 * states, the page total, the end of a refresh, and registering request subscriptions so they are
 * disposed with the view.
 */
package com.syririo.linahu.aliowner.module.order.appeal.fragments.order;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.OrderWithModifyPaymentDate;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface AppealOrderPageView extends BaseView {

    void showError();

    void setTotalPage(int totalPage);

    void addDisposable(Disposable disposable);

    void showOrders(List<OrderWithModifyPaymentDate> models);

    void showNoNetwork();

    void showLoading();

    void finishRefreshing();
}
