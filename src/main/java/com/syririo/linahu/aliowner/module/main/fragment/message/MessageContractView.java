/*
 * Callbacks the message presenter uses to fill the list, switch between loading, content,
 * no-network and error states, stop refreshing, and register subscriptions for disposal.
 */
package com.syririo.linahu.aliowner.module.main.fragment.message;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.response.MessageResponse;

import io.reactivex.disposables.Disposable;

interface MessageContractView extends BaseView {
    void showMessages(MessageResponse response);

    void addDisposable(Disposable disposable);

    void showLoading();

    void finishRefresh();

    void showContent();

    void showNoNetwork();

    void showError();
}
