/*
 * Presenter contract for the ally detail screen: fetch one ally by id and unbind an ally.
 */
package com.syririo.linahu.aliowner.module.ally.info;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface AllyInfoPresenter extends BasePresenter<AllyInfoUi> {
    void unbindAlly(JsonObject params);

    void loadAllyInfo(boolean isFirst,int allyId);



}
