package com.syririo.linahu.aliowner.util;

import android.content.Context;

/**
 * Sign-in to the customer-service chat. The chat SDK here is a stand-in that connects to nothing
 * (ChatClient never reports a login), so the online service is not available: login tells the
 * user so, and logout has no chat session to end.
 */
public class ChatHelper {

    public static void login(Context context) {
        // No sign-in is tried; every call only shows the hint to phone.
        ToastUtil.show("在线客服暂不可用，请拨打客服电话");
    }

    public static void logout() {
        // No chat session is ever opened (see the class comment), so there is nothing to close.
    }
}
