package com.syririo.linahu.aliowner.module.employ.home;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.EmploymentWithHome;
import com.syririo.linahu.aliowner.bean.JobWantedWithHome;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Calls the talent-market presenter makes: status view, paging and the loaded ads of either tab.
 */
interface JobCentreContractView extends BaseView {

    void showLoading();

    void showNoNetwork();

    void showError();

    void finishRefresh();

    /**
     * Shared by both tabs; the presenter sets it from whichever list was just loaded.
     */
    void setTotalPage(int totalPage);

    void showRecruits(List<EmploymentWithHome> recruits);

    void showJobWanteds(List<JobWantedWithHome> jobWanteds);

    /**
     * Receives the subscription of each request, whichever tab started it.
     */
    void addDisposable(Disposable disposable);
}
