package com.syririo.linahu.aliowner.module.qrcode;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.QRCode;

import io.reactivex.disposables.Disposable;

/**
 * Screen states for the QR page: loading, content, no-network, error, plus the decoded code itself.
 */
public interface MineQRCodeViewContract extends BaseView {

    void showLoading();

    void showContent();

    void addDisposable(Disposable disposable);

    void showNoNetwork();

    void showError();

    void showQRCode(QRCode qrCode);
}
