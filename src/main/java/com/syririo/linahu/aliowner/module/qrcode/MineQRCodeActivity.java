/*
 * Screen that shows the user's own QR code; it wires a MineQRCodeView to a MineQRCodePresenterImpl
 * and hands the presenter to the view so the view can start loading.
 */
package com.syririo.linahu.aliowner.module.qrcode;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

/**
 * 个人二维码
 */
public class MineQRCodeActivity extends BaseActivity<MineQRCodeViewContract, MineQRCodePresenter> {

    @Override
    protected BaseActivityView<MineQRCodeViewContract> createView() {
        return new MineQRCodeView(this, getPresenter());
    }

    @Override
    protected MineQRCodePresenter createPresenter() {
        return new MineQRCodePresenterImpl();
    }
}
