package com.syririo.linahu.aliowner.module.repairandemergency.fragment.emergency;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.Emergency;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Calls the emergency model makes: status view, paging, the progress dialog and the loaded
 * emergencies.
 */
interface EmergencyListView extends BaseView {

    /**
     * showLoadingStatus fills the status view; showProgressDialog overlays a dialog that stays
     * until hideProgressDialog.
     */
    void showLoadingStatus();

    void showProgressDialog();

    void finishRefresh();

    void reload();

    void showNoNetworkStatus();

    void hideProgressDialog();

    void showEmergencies(List<Emergency> emergencies);

    void addDisposable(Disposable disposable);

    void showErrorStatus();

    /**
     * Receives the total page count from each page response.
     */
    void setTotalPage(int totalPage);
}
