package com.syririo.linahu.aliowner.module.purse.transfer;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.UserInfoWithTranfer;

import io.reactivex.disposables.Disposable;

/**
 * Calls the transfer presenter makes: the progress dialog, the payee found for the account, and
 * the end of a transfer (a failed one lets the password be typed again).
 */
interface TransferContractView extends BaseView {

    void showProgress();

    void hideProgress();

    /**
     * The payee found for the account: its name replaces the one from the launching extras.
     */
    void showPayee(UserInfoWithTranfer payee);

    void onTransferSuccess();

    /**
     * Called after the error has been handled and the progress hidden; the view clears the
     * password for another try.
     */
    void onTransferFailed();

    void addDisposable(Disposable disposable);
}
