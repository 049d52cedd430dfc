/*
 * Contract the apply-list view calls into: loading one page of price applications filtered by
 * audit state, and submitting an audit decision.
 */
package com.syririo.linahu.aliowner.module.ally.price.audit.mine;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface VehiclePriceMineApplyPresenter extends BasePresenter<VehiclePriceMineApplyViewContract> {

    void loadApplyList(boolean showLoading, int page, int pageSize, int auditState);

    void auditApply(JsonObject request);
}
