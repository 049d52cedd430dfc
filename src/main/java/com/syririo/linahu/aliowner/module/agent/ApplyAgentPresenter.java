/*
 * Actions the agent view invokes: loading both area lists, optionally with the loading state, and
 * submitting an application body.
 */
package com.syririo.linahu.aliowner.module.agent;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface ApplyAgentPresenter extends BasePresenter<ApplyAgentViewContract> {

    void loadProvinces(boolean showMultipleStatus);
    void loadCities(boolean showMultipleStatus);

    void submitApply(JsonObject jsonObject);
}
