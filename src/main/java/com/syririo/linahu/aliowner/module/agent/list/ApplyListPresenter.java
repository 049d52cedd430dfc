/*
 * Declares the one request the apply-list view makes of its presenter: fetch a page of
 * applications, optionally with the full-screen loading state shown.
 */
package com.syririo.linahu.aliowner.module.agent.list;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface ApplyListPresenter extends BasePresenter<ApplyListViewContract> {

    void requestList(boolean show_loading, int page,int pageSize);

}
