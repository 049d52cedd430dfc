/*
 * Presenter contract: loadData fetches one page of the given size and can first switch the screen
 * to its loading state.
 */
package com.syririo.linahu.aliowner.module.breakfaithuser;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface  BreakFaithUserPresenter extends BasePresenter<BreakFaithUserListView> {


    void loadData(boolean showLoading,int page,int pageSize);
}
