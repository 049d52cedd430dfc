package com.syririo.linahu.aliowner.module.ally.list;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.AllyWithList;
import com.syririo.linahu.aliowner.bean.User;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Callbacks the presenter uses to update the list screen.
 */
interface MineAllyListView extends BaseView {
    void showAllies(List<AllyWithList> allyWithLists);

    void showEmpty();

    void showError();

    void addDisposable(Disposable disposable);

    void showContent();

    void setTotalPage(int totalPage);

    void updateInviteBadge(User user);

    void finishRefreshing();
}
