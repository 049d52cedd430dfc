package com.syririo.linahu.aliowner.module.project;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.AcceptProject;
import com.syririo.linahu.aliowner.bean.SendProject;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Calls the my-project presenter makes: status view, paging, the progress dialog, the loaded
 * projects of either tab and the reload after a delete.
 */
interface MyProjectContractView extends BaseView {

    void showLoading();

    void showNoNetwork();

    void showError();

    void showProgress();

    void hideProgress();

    void finishRefresh();

    void setTotalPage(int totalPage);

    void showSendProjects(List<SendProject> projects);

    void showAcceptProjects(List<AcceptProject> projects);

    /**
     * Called only after a delete succeeds. The list reloads without the status view's loading
     * page.
     */
    void reload();

    /**
     * Receives each request's observer right after it subscribes.
     */
    void addDisposable(Disposable disposable);
}
