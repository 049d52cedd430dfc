package com.syririo.linahu.aliowner.module.employ.jobwanted;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.JobWanted;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Calls the job-wanted list presenter makes: status view, paging, the progress dialog and the
 * loaded posts.
 */
interface JobWantedListView extends BaseView {

    void showLoading();

    void showNetworkError();

    void showError();

    void showProgress();

    void hideProgress();

    void finishRefresh();

    /**
     * Called after a delete succeeds, so the list loads again from page 1.
     */
    void reload();

    void setTotalPage(int totalPage);

    void showJobWanteds(List<JobWanted> jobWanteds);

    void addDisposable(Disposable d);
}
