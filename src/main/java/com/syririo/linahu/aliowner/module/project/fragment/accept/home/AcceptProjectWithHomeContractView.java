/*
 * Lets the offers presenter drive the screen. It shows a loading page on first load, and on
 * failure a no-network or error page and a stop to refreshing. On success it gets the total page
 * count and the page's offers, and it takes each request's subscription.
 */
package com.syririo.linahu.aliowner.module.project.fragment.accept.home;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.AcceptProjectWithHome;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Calls the undertaking-offers presenter makes: status view, paging and the loaded offers.
 */
interface AcceptProjectWithHomeContractView extends BaseView {

    void showLoading();

    void showNoNetwork();

    void showError();

    void finishRefresh();

    void setTotalPage(int totalPage);

    void showProjects(List<AcceptProjectWithHome> projects);

    void addDisposable(Disposable disposable);
}
