/*
 * Defines the callbacks the driver-order presenter uses to drive its screen: the list states
 * (loading, content, empty, error), the refresh and load-more indicators, a modal progress dialog,
 * tracking of requests for disposal, and the Bluetooth steps that open an order's device.
 */
package com.syririo.linahu.aliowner.module.main.fragment.order.driver;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.OrderWithDriver;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface OrderDriverContractView extends BaseView {
    void showError();

    void showLoading();

    void hideProgress();

    void setTotalPage(int totalPage);

    void showOrders(List<OrderWithDriver> orders);

    /**
     * Each request observer is handed here so the view can dispose it when it is destroyed.
     */
    void addDisposable(Disposable disposable);

    void showEmpty();

    void startBleConnect(String data);

    void showProgress();

    /**
     * 刷新完成
     */
    void finishRefreshing();

    /**
     * 重新加载订单列表
     */
    void reloadOrders();

    /**
     * 停止监听并断开设备，然后刷新订单列表
     */
    void startBleWrite();

    /**
     * 关闭开启设备的Dialog
     */
    void dismissOpenDialog();
}
