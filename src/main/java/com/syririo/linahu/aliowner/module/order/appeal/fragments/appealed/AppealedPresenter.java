/*
 * Contract for the appeal-list presenter: it loads one page of appeals filtered by user name and
 * state, and it cancels an appeal.
 */
package com.syririo.linahu.aliowner.module.order.appeal.fragments.appealed;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

public interface AppealedPresenter extends BasePresenter<AppealedContractView> {

    void getAppeals(boolean showError,int page,int pageSize,String userName,int appealState);

    void cancelAppeal(JsonObject object);
}
