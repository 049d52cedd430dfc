/*
 * Callbacks for the application screen: showing the price, showing and hiding the loading dialog,
 * handing order data to the Alipay or WeChat flow, reporting payment success and clearing the
 * entered password.
 */
package com.syririo.linahu.aliowner.module.carmanager.applyqrcode;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.WeChatPay;

import io.reactivex.disposables.Disposable;

interface ApplyQRCodeDisplay extends BaseView {

    void addDisposable(Disposable disposable);

    void showPrice(double price);


    void showLoading();

    void hideLoading();




    void onPaySuccess();

    void payWithAlipay(String orderInfo);

    void payWithWeChat(WeChatPay weChatPay);

    void resetPassword();
}
