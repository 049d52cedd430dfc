/*
 * Hosts the QR code application screen: it creates ApplyQrCodePresenterImpl and hands it to an
 * ApplyQRCodeView, which handles the UI and the payment steps.
 */
package com.syririo.linahu.aliowner.module.carmanager.applyqrcode;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class ApplyQRCodeActivity extends BaseActivity<ApplyQRCodeDisplay,ApplyQRCodePresenter> {


    @Override
    protected BaseActivityView<ApplyQRCodeDisplay> createView() {
        return new ApplyQRCodeView(this, getPresenter());
    }

    @Override
    protected ApplyQRCodePresenter createPresenter() {
        return new ApplyQrCodePresenterImpl();
    }
}
