/*
 * Message-screen presenter; the loadMessages flag decides whether the loading state shows first.
 */
package com.syririo.linahu.aliowner.module.main.fragment.message;

import com.syririo.linahu.aliowner.base.BasePresenter;

interface MessagePresenter extends BasePresenter<MessageContractView> {
    void loadMessages(boolean loading);
}
