package com.syririo.linahu.aliowner.module.employ.home;

import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Pages through the market's job ads or job-wanted posts.
 */
interface JobCentrePresenter extends BasePresenter<JobCentreContractView> {

    /**
     * When loading is true, the view shows its full-screen loading state before the request goes
     * out.
     */
    void loadRecruits(boolean loading, int page, int pageSize);

    void loadJobWanteds(boolean loading, int page, int pageSize);
}
