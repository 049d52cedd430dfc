/*
 * Declares the presenter calls of the leave screen: load one page, delete a request, change its
 * state.
 */
package com.syririo.linahu.aliowner.module.leave.carowner;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface LeaveManagerPresenter extends BasePresenter<LeaveManagerViewInterface> {

    void loadData(boolean showLoading,int page, int pageSize);

    void deleteLeave(JsonObject josn);

    void changeState(JsonObject josn);
}
