/*
 * Presenter contract for requesting an invoice: load the company details, and upload images before
 * submitting the confirmed data.
 */
package com.syririo.linahu.aliowner.module.order.invoice.make;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

import okhttp3.MultipartBody;

import java.util.List;

interface MakeInvoicePresenter extends BasePresenter<MakeInvoiceViewContract> {
    void requestCompanyInfo();

    void uploadImages(List<MultipartBody.Part> iamges,JsonObject confirmData);
}
