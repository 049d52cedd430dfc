/*
 * Connects the invoice dialog to MakeInvoiceView. An image tap opens the picker. A submit calls
 * openInvoiceList, adds the view's invoice type and source type to the dialog's JSON, and
 * compresses the view's selected images. It then passes the resulting multipart parts and that
 * JSON to the view's presenter for upload.
 */
package com.syririo.linahu.aliowner.module.order.invoice.make;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.util.ImagePicker;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.ImageUploader;
import com.syririo.linahu.aliowner.widget.MakeUpInvoiceDialog;

import okhttp3.MultipartBody;

import java.io.File;
import java.util.List;

class InvoiceMakeListener implements MakeUpInvoiceDialog.InvoiceListener {
     final MakeInvoiceView view;

     InvoiceMakeListener(MakeInvoiceView view) {
         this.view = view;
     }

     @Override
     public void onImageClick() {
         ImagePicker.pick(view.getActivity(), 1);
     }

     @Override
     public void onSubmit(JsonObject json) {
         view.openInvoiceList();
         json.addProperty("type", view.invoiceType);
         json.addProperty("fromType", view.fromType);
         // Order ids are added only when fromType is 1; any other source type is submitted without
         // them.
         if (view.fromType == 1) {
             json.add("orderIds", view.orderIdsJson);
         }
         ImageUploader.compress(view.getActivity(), view.imageList, new ImageUploader.FileUploadCallback() {
             @Override
             public void onFilesReady(List<File> list) {
                 List<MultipartBody.Part> section = MoneyFormatter.toParts(list, null);
                 view.presenter.uploadImages(section, json);
             }
         });
     }
 }
