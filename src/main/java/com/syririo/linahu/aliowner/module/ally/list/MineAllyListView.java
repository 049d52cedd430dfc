/*
 * Callbacks MineAllyPresenterImpl uses to drive the ally list: one page of results and the total
 * page count, loading, no-network and error states, the invite badge, and ending refresh
 * animations.
 */
package com.syririo.linahu.aliowner.module.ally.list;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.AllyWithList;
import com.syririo.linahu.aliowner.bean.User;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface MineAllyListView extends BaseView {
    void showAllies(List<AllyWithList> allyWithLists);

    void showLoading();

    void showNoNetwork();

    void addDisposable(Disposable disposable);

    void showError();

    void setTotalPage(int totalPage);

    void updateInviteBadge(User user);

    void finishRefreshing();
}
