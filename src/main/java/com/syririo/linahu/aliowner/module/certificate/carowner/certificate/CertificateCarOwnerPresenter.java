/*
 * Declares what the car-owner certification view may ask of its presenter: load existing auth
 * info, clear the loading state, submit with no new images, with picked image files or with
 * multipart parts, and upload ID-card images alone.
 */
package com.syririo.linahu.aliowner.module.certificate.carowner.certificate;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;
import com.syririo.linahu.aliowner.bean.other.ImageFile;

import okhttp3.MultipartBody;

import java.util.List;

interface CertificateCarOwnerPresenter extends BasePresenter<CertificateCarOwnerViewContract> {
void loadAuthInfo();
    void hideLoading();
    void submitAuth(boolean directSubmit, JsonObject body);
    void submitAuthWithImageFiles(List<ImageFile>files,JsonObject body);
    void submitAuthWithUploadedImages(int roleId, List<MultipartBody.Part> files, JsonObject body);
    void uploadIdCardImages(List<MultipartBody.Part> files);
}
