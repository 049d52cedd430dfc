/*
 * Hosts the driver identity certification screen by pairing a CertificateDriverView with a new
 * CertificateDriverPresenterImpl through the view and presenter factory methods of BaseActivity.
 * The view receives the presenter returned by getPresenter().
 */
package com.syririo.linahu.aliowner.module.certificate.driver.certificate;

import com.syririo.linahu.aliowner.base.BaseActivity;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

public class CertificateDriverActivity extends BaseActivity<CertificateDriverViewContract, CertificateDriverPresenterContract> {

    @Override
    protected BaseActivityView<CertificateDriverViewContract> createView() {
        return new CertificateDriverView(this, getPresenter());
    }

    @Override
    protected CertificateDriverPresenterContract createPresenter() {
        return new CertificateDriverPresenterImpl();
    }
}
