package com.syririo.linahu.aliowner.module.certificate.carowner.certificate;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.AuthInfo;
import com.syririo.linahu.aliowner.bean.IDCardInfo;
import com.syririo.linahu.aliowner.bean.response.UploadIdCardImageResponse;

import io.reactivex.disposables.Disposable;

/**
 * Calls the owner-certification presenter makes: the loading indicator, the stored auth info, the
 * recognised id card, the success dialog, and each request's disposable.
 */
interface CertificateCarOwnerViewContract extends BaseView {

    void hideLoading();

    void showSuccessDialog();

    void showLoading();

    /**
     * The auth info already stored for the owner, shown before any new upload.
     */
    void showAuthInfo(AuthInfo authInfo);

    void showUploadedIdCard(UploadIdCardImageResponse response);

    /**
     * Receives the Disposable of each request the presenter starts.
     */
    void dispatchMessage(Disposable disposable);

    void showIdCardInfo(IDCardInfo idCardInfo);
}
