package com.syririo.linahu.aliowner.module.loginnew.selectLoginway;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * The login methods offered on the choose-login-way screen; each body is sent as the view built it.
 */
interface LoginWayPresenter extends BasePresenter<LoginWayView> {

    void loginByAccount(JsonObject jsonObject);

    void loginByVerifyCode(JsonObject jsonObject);

    /**
     * WeChat and Alipay receive the same base body, with neither password nor code.
     */
    void loginByWechat(JsonObject jsonObject);

    void loginByAlipay(JsonObject jsonObject);
}
