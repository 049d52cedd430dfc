package com.syririo.linahu.aliowner.util;

import android.content.Context;

import com.syririo.linahu.aliowner.bean.WeChatPay;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.pay.PaymentService;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay for an order the server has prepared; the screens that pay this way wait for
 * "qrCodePaySuccess". The payment goes through the stand-in PaymentService, which answers unpaid
 * unless a test says otherwise.
 */
public class WeChatPayHelper {

    public static void pay(Context context, WeChatPay order) {
        if (PaymentService.pay(order)) {
            ToastUtil.show("支付成功");
            // Posted only on success; the screens waiting for qrCodePaySuccess continue from it.
            EventBus.getDefault().post(new MessageEvent("qrCodePaySuccess"));
        } else {
            // No event on failure, so waiting screens stay as they are.
            ToastUtil.show("支付未完成");
        }
    }
}
