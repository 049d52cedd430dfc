package com.syririo.linahu.aliowner.module.message;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Message;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Calls the message-list presenter makes: status view, paging, the progress dialog, the loaded
 * messages and the reload after a delete or clean.
 */
interface MessageListContractView extends BaseView {

    void showLoading();

    void showNoNetwork();

    void showError();

    void showProgress();

    void hideProgress();

    void finishRefresh();

    void setTotalPage(int totalPage);

    void showMessages(List<Message> messages);

    /**
     * Called after a delete or clean succeeds, to load the list again.
     */
    void reload();

    /**
     * Requests are handed over so they end with the screen.
     */
    void addDisposable(Disposable disposable);
}
