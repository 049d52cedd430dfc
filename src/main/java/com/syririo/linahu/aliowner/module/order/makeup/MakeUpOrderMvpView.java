/*
 * Lists the calls a presenter makes on the make-up order screen. They show plates, vehicle info,
 * tools, tonnage models, prices, the chosen pay and rent types and the created order's id. Others
 * toggle loading and hand over subscriptions to tie to the screen's lifetime.
 */
package com.syririo.linahu.aliowner.module.order.makeup;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.ToolsWithMakeUpOrder;
import com.syririo.linahu.aliowner.bean.VehicleInfo;
import com.syririo.linahu.aliowner.bean.VehiclePrice;
import com.syririo.linahu.aliowner.bean.response.AllTonnageModelResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

public interface MakeUpOrderMvpView extends BaseView {
    void showPlates(List<String> plates);
    void showPayType(int payType);
    /**
     * Takes a boxed Integer, unlike showPayType's int, so null can reach the implementation.
     */
    void showRentType(Integer rentType);
    void showVehicleInfo(List<VehicleInfo> vehicleInfos);
    void addDisposable(Disposable disposable);
    void showLoading();
    void hideLoading();
    void showOrderId(long orderId);
    void showTools(List<ToolsWithMakeUpOrder> tools);
    void showTonnageModels(AllTonnageModelResponse tonnageModels);
    void showPrices(List<VehiclePrice> prices);
}
