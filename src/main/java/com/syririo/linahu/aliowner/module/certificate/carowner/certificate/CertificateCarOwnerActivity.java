/*
 * Builds the certificate screen. createView passes the result of getPresenter into a new
 * CertificateCarOwnerView2, and createPresenter supplies a CertificateCarOwnerPresenterImpl.
 */
package com.syririo.linahu.aliowner.module.certificate.carowner.certificate;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class CertificateCarOwnerActivity extends BaseActivity<CertificateCarOwnerViewContract, CertificateCarOwnerPresenter> {

    @Override
    protected BaseActivityView<CertificateCarOwnerViewContract> createView() {
        // The view built here is CertificateCarOwnerView2, not the abstract deprecated
        // CertificateCarOwnerView class.
        return new CertificateCarOwnerView2(this,getPresenter());
    }

    @Override
    protected CertificateCarOwnerPresenter createPresenter() {
        return new CertificateCarOwnerPresenterImpl();
    }
}
