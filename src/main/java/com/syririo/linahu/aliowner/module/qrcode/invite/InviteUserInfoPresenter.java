/*
 * Presenter contract for the invite screen: two invite requests, customer and ally, each sending a
 * JSON body.
 */
package com.syririo.linahu.aliowner.module.qrcode.invite;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

public interface InviteUserInfoPresenter extends BasePresenter<InviteUserInfoContract> {
    /**
     * 邀请客戶
     */
    void inviteCustomer(JsonObject jsonObject);

    /**
     * 邀请盟友
     */
    void inviteAlly(JsonObject jsonObject1);
}
