package com.syririo.linahu.aliowner.pay;

import android.content.Context;

import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Alipay for an order the server has prepared (orderInfo). type says what is paid for (6 the QR
 * code of a vehicle, 7 its equipment fee); both screens wait for "qrCodePaySuccess". The payment
 * goes through the stand-in PaymentService, which answers unpaid unless a test says otherwise.
 */
public class AliPayHelper {

    private final String orderInfo;

    public AliPayHelper(int type, Context context, String orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void pay() {
        if (PaymentService.pay(orderInfo)) {
            ToastUtil.show("支付成功");
            // The event is posted only on success. Screens waiting for "qrCodePaySuccess" stay
            // where they are when the payment is not finished.
            EventBus.getDefault().post(new MessageEvent("qrCodePaySuccess"));
        } else {
            ToastUtil.show("支付未完成");
        }
    }
}
