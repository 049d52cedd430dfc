package com.syririo.linahu.aliowner.module.project.fragment.send.home;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.SendProjectWithHome;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Calls the posted-projects presenter makes: status view, paging, the progress dialog, the loaded
 * projects and the end of an undertaking.
 */
interface SendProjectWithHomeContractView extends BaseView {

    void showLoading();

    void showNoNetwork();

    void showError();

    void showProgress();

    void hideProgress();

    void finishRefresh();

    /**
     * Receives the total page count from each page response.
     */
    void setTotalPage(int totalPage);

    void showProjects(List<SendProjectWithHome> projects);

    /**
     * Called only after an undertaking succeeds; the view then reloads the first page without the
     * loading status.
     */
    void onAcceptSuccess();

    void addDisposable(Disposable disposable);
}
