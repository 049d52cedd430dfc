package com.syririo.linahu.aliowner.module.purse;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.response.TradeResponse;

import io.reactivex.disposables.Disposable;

/**
 * Calls the wallet presenter makes: status view, the progress dialog, the balance, a page of
 * transactions and the reload after a delete.
 */
interface MyPurseContractView extends BaseView {

    void showLoading();

    void showNoNetwork();

    void showError();

    void showProgress();

    void hideProgress();

    void finishRefresh();

    void showBalance(Double balance);

    void showTrades(TradeResponse response);

    void reload();

    void addDisposable(Disposable disposable);
}
