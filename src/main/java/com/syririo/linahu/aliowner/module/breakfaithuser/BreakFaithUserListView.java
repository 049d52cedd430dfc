/*
 * Callbacks the presenter uses to push a fetched page, the total page count and the loading, error
 * or no-network states to the screen, and to register subscriptions for disposal.
 */
package com.syririo.linahu.aliowner.module.breakfaithuser;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.BreakFaithUser;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface BreakFaithUserListView extends BaseView {

    void addDisposable(Disposable disposable);

    void showList(List<BreakFaithUser> list);

    void  showError();

    void setTotalPage(int totalPage);


    void showLoading();

    void showNoNetwork();

    void finishRefresh();
}
