package com.syririo.linahu.aliowner.module.message;

import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Pages through one message category, deletes one message, or clears the whole category.
 */
interface MessageListPresenter extends BasePresenter<MessageListContractView> {

    /**
     * loading selects the full loading state, used for the first load only.
     */
    void loadMessages(boolean loading, int type, int page, int pageSize);

    /**
     * Platform notices (type 6) are shared by every user and are removed with their own call.
     */
    void deleteMessage(int type, int id);

    /**
     * Removes every message of the given type.
     */
    void cleanMessages(int type);
}
