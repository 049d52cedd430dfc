/*
 * Declares the main-screen requests its view triggers: pending status, unread count, app version
 * report and location submission.
 */
package com.syririo.linahu.aliowner.module.main;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface MainPresenter extends BasePresenter<MainMvpView> {

    void loadHandleStatus();

    void reportAppInfo(String version, String type);

    void loadUnreadCount();

    void submitLocation(JsonObject addressJson);
}
