package com.syririo.linahu.aliowner.module.project.fragment.accept.home;

import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Pages through the market's offers to undertake projects.
 */
interface AcceptProjectWithHomePresenter extends BasePresenter<AcceptProjectWithHomeContractView> {

    /**
     * loading true shows the loading page before the request is sent.
     */
    void loadProjects(boolean loading, int page, int pageSize);
}
