/*
 * Contract the screen uses to fetch one page of ally price applications for an audit-state filter,
 * and to submit an audit decision.
 */
package com.syririo.linahu.aliowner.module.ally.price.audit.ally;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface VehiclePriceAllyApplyModel extends BasePresenter<VehiclePriceAllyApplyContractView> {
    void loadPriceApplies(boolean showLoading, int pageNo, int pageSize, int auditStates);

    void auditPrice(JsonObject params);
}
