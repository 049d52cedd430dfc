/*
 * Callbacks the presenter uses to drive the record screen: loading, error and no-network states,
 * ending a refresh, delivering a page with its total count, and registering request disposables.
 */
package com.syririo.linahu.aliowner.module.carmanager.equipmentfee;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Order;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface EquipmentFeeDeductView extends BaseView {
    void showLoading();

    void hideRefreshing();

    void showNoNetwork();

    void showOrders(List<Order> orderList);

    void addDisposable(Disposable disposable);

    void showError();

    void setTotalPage(int totalPage);
}
