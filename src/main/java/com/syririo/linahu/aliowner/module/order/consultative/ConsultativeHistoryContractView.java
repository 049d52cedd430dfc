package com.syririo.linahu.aliowner.module.order.consultative;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.ConsultativeHistory;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * Calls the negotiation-history presenter makes: status view and the loaded entries.
 */
interface ConsultativeHistoryContractView extends BaseView {

    void showLoading();

    void showNoNetwork();

    void showError();

    /**
     * May be empty; the view then shows its empty page instead of the list.
     */
    void showHistories(List<ConsultativeHistory> histories);

    /**
     * Requests are registered here so they are disposed with the screen.
     */
    void addDisposable(Disposable disposable);
}
