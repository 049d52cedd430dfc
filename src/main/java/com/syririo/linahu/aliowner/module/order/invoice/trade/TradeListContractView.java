package com.syririo.linahu.aliowner.module.order.invoice.trade;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.response.TradeResponse;

import io.reactivex.disposables.Disposable;

/**
 * Calls a trade list presenter makes (the tax transactions and the wallet's alike): status view,
 * the progress dialog, a loaded page with its income and expense totals, and the reload after a
 * delete.
 */
public interface TradeListContractView extends BaseView {

    void showLoading();

    void showNoNetwork();

    void showError();

    void showProgress();

    void hideProgress();

    /**
     * The presenter calls this only when a load fails.
     */
    void finishRefresh();

    void showTrades(TradeResponse response);

    /**
     * Called after a successful delete.
     */
    void reload();

    /**
     * Requests are registered here so they are disposed with the screen.
     */
    void addDisposable(Disposable disposable);
}
