/*
 * Lists what the presenter may call on the apply-list screen: delivering results and the total
 * page count, switching status-view states, stopping the spinners and taking ownership of request
 * disposables.
 */
package com.syririo.linahu.aliowner.module.agent.list;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.AgentApply;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface ApplyListViewContract extends BaseView {
    void showList(List<AgentApply> data);

    void addDisposable(Disposable disposable);

    void showError();

    void setTotalPage(int totalPage);

    void showNoNetwork();

    void showLoading();

    void stopRefreshing();
}
