package com.syririo.linahu.aliowner.module.order.invoice.make;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;

import j.w;

import java.util.List;

interface MakeInvoicePresenter extends BasePresenter<MakeInvoiceViewContract> {
    void requestCompanyInfo();

    /**
     * Uploads the images first, then submits confirmData carrying the first uploaded image.
     */
    void uploadImages(List<w.b_2> iamges,JsonObject confirmData);
}
