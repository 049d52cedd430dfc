package com.syririo.linahu.aliowner.module.leave.driver;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.LeaveWithDriver;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Calls the driver-leave presenter makes: status view, paging, the progress dialog, the loaded
 * requests and the end of a new request.
 */
interface LeaveDriverContractView extends BaseView {

    void showLoading();

    void showNoNetwork();

    void showError();

    void showProgress();

    void hideProgress();

    void finishRefresh();

    /**
     * The presenter calls this before showLeaves for every page it loads.
     */
    void setTotalPage(int totalPage);

    void showLeaves(List<LeaveWithDriver> leaves);

    /**
     * Called only after the new request is accepted, and after the progress dialog has been
     * hidden.
     */
    void onApplySuccess();

    /**
     * The view keeps every request's subscription, which is handed over right after subscribing.
     */
    void addDisposable(Disposable disposable);
}
