/*
 * A deprecated abstract view for the identity choice. It holds the bound widgets: company and
 * personal radio buttons inside a radio group, plus separate company and personal layouts.
 */
package com.syririo.linahu.aliowner.module.certificate.carowner.certificate;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;

@Deprecated
public abstract class CertificateCarOwnerView extends BaseActivityView<CertificateCarOwnerViewContract> implements CertificateCarOwnerViewContract {
    @BindView(R.id.rb_company)
    RadioButton rb_company;
    @BindView(R.id.rb_personal)
    RadioButton rb_personal;
    @BindView(R.id.rg_identity)
    RadioGroup rg_identity;
    @BindView(R.id.llPersonal)
    LinearLayout llPersonal;
    @BindView(R.id.llCompany)
    LinearLayout llCompany;

    /**
     * Passes null to BaseActivityView where the other views in this package pass an Activity.
     */
    protected CertificateCarOwnerView() {
        super(null);
    }
}
