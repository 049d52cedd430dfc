package com.syririo.linahu.aliowner.module.employ.jobwanted;

import com.syririo.linahu.aliowner.base.BasePresenter;

/**
 * Loads and deletes the signed-in user's job-wanted posts.
 */
interface MyJobWantedPresenter extends BasePresenter<JobWantedListView> {

    void loadJobWanteds(boolean loading, int page, int pageSize);

    /**
     * Shows the progress dialog while deleting and reloads the list on success.
     */
    void deleteJobWanted(int id);
}
