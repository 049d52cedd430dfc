/*
 * Presenter operations the invite view calls: paged list loading and two ways of answering an
 * invite, each taking a JSON body the view has already built.
 */
package com.syririo.linahu.aliowner.module.invite;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

interface MyInvitePresenter extends BasePresenter<MyInviteViewContract> {
    void loadInvites(boolean showProgress, int page, int pageSize);

    void rejectInvite(JsonObject jsonObject);

    void acceptInvite(JsonObject jsonObject);
}
