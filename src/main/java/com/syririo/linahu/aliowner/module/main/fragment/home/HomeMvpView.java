/*
 * Screen-side contract implemented by HomeView: render home data, stop the refresh, show or hide
 * loading, open the job centre by flag, and take subscriptions to dispose along with the view.
 */
package com.syririo.linahu.aliowner.module.main.fragment.home;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.response.HomeInfoResponse;

import io.reactivex.disposables.Disposable;

interface HomeMvpView extends BaseView {
    void refreshData();
    void showHomeInfo(HomeInfoResponse response);

   void addDisposable(Disposable disposable);

    void openJobCentre(int showJobCenter);

    void hideLoading();

    void showLoading();

    void finishRefresh();
}
