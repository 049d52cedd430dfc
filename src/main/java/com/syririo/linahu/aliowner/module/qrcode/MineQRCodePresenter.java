/*
 * Presenter contract for the personal QR screen: one call that fetches the code.
 */
package com.syririo.linahu.aliowner.module.qrcode;

import com.syririo.linahu.aliowner.base.BasePresenter;

public interface MineQRCodePresenter extends BasePresenter<MineQRCodeViewContract> {
    /**
     * 查询个人二维码
     */
    void loadQRCode();
}
