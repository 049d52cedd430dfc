/*
 * Stand-in for the WeChat and Alipay sign-in services, which can't be had here (no SDK gives an auth code and the
 * backend has no endpoint for them): it lets LoginWayPresenterImpl run and never signs anybody in.
 */
package com.syririo.linahu.aliowner.standin;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.Response;

import io.reactivex.Observable;

public final class ThirdPartySignIn {

    /** Code of the refusal: the service is not available. */
    public static final int NOT_AVAILABLE = 503;

    private ThirdPartySignIn() {
    }

    public static Observable<Response<User>> loginWechat(JsonObject object) {
        return Observable.error(new ApiException(NOT_AVAILABLE, "微信登录暂不可用"));
    }

    public static Observable<Response<User>> loginAlipay(JsonObject object) {
        return Observable.error(new ApiException(NOT_AVAILABLE, "支付宝登录暂不可用"));
    }
}
