package com.syririo.linahu.aliowner.module.project.fragment.send.home;

import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Pages through the market's posted projects and undertakes one.
 */
interface SendProjectWithHomePresenter extends BasePresenter<SendProjectWithHomeContractView> {

    /**
     * loading shows the full loading status first; page and pageSize go into the request body.
     */
    void loadProjects(boolean loading, int page, int pageSize);

    void acceptProject(int id);
}
