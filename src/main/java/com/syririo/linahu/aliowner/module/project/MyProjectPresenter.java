package com.syririo.linahu.aliowner.module.project;

import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Pages through the user's posted or undertaken projects and deletes one of either.
 */
interface MyProjectPresenter extends BasePresenter<MyProjectContractView> {

    /**
     * loading true shows the loading page before the request. pageSize is sent to the server as it
     * is.
     */
    void loadSendProjects(boolean loading, int page, int pageSize);

    void loadAcceptProjects(boolean loading, int page, int pageSize);

    void deleteSendProject(int id);

    void deleteAcceptProject(int id);
}
