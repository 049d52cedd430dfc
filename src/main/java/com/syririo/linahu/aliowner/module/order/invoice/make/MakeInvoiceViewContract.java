/*
 * Callbacks the presenter uses on the invoice-request screen: filling company info, switching page
 * states, hiding the submit dialog, closing the page and registering requests.
 */
package com.syririo.linahu.aliowner.module.order.invoice.make;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.CompanyInfo;

import io.reactivex.disposables.Disposable;

interface MakeInvoiceViewContract extends BaseView {
    void showCompanyInfo(CompanyInfo companyInfo);

    void hideSubmitLoading();

    void showContent();

    void addDisposable(Disposable disposable);

    void closePage();

    void showLoading();

    void showError();

    void showNoNetwork();
}
