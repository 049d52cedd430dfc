/*
 * Declares what the main presenter can ask of its view: unread and pending-item badges, the update
 * dialog, and registering subscriptions for disposal.
 */
package com.syririo.linahu.aliowner.module.main;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.bean.Version;

import io.reactivex.disposables.Disposable;

interface MainMvpView extends BaseView{

    void showNewMessageBadge(int count);

    void showNewHandleBadge(User user);

    void addDisposable(Disposable disposable);

    void showUpdateDialog(Version version);

}
