/*
 * Callbacks the presenter uses to drive the price screen: status pages, refresh and load-more
 * spinners, the page total, the blocking progress dialog, the tonnage picker, and tracking of
 * request subscriptions.
 */
package com.syririo.linahu.aliowner.module.ally.price.set.fragment.mine;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.VehiclePriceWithAlly;
import com.syririo.linahu.aliowner.bean.VehicleTonnage;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface VehiclePriceMineUi extends BaseView {
    void showError();

    void addSubscription(Disposable disposable);
    void showPriceList(List<VehiclePriceWithAlly> list);
    void finishRefreshAndLoad();
    void setTotalPage(int  totalPage);
    void showNoNetwork();
    void hideProgress();
    void showProgress();
    void showLoading();
    void showTonnagePicker(List<VehicleTonnage>vehicleTonnages);
    void dismissModifyDialogAndReload();
}
