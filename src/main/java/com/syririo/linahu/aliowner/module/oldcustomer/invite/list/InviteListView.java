/*
 * View contract the invite presenter drives: list data, total page count, loading and error
 * states, and a place to register the request's subscription for disposal.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.invite.list;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.InviteWithOldCustomer;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface InviteListView extends BaseView {
    void setDisposable(Disposable disposable);

    void showInvites(List<InviteWithOldCustomer> list);

    void showNetworkError();

    void showLoading();

    void finishRefresh();

    void setTotalPage(int totalPage);

    void showError();
}
