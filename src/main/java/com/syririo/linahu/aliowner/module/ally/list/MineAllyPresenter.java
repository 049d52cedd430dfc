/*
 * Requests the ally list view makes: refresh the current user, and fetch one page of allies.
 */
package com.syririo.linahu.aliowner.module.ally.list;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface MineAllyPresenter extends BasePresenter<MineAllyListView> {
    void loadUserInfo();

    void loadAllies(boolean showLoading, int page, int pageSize);
}
