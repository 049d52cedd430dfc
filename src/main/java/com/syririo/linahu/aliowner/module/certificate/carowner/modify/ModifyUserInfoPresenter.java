/*
 * Declares the calls the profile edit screen makes on its presenter: fetch the stored
 * authentication record, submit the form JSON with no new images, with a prepared ImageFile list,
 * or with multipart parts and a role id, and upload multipart photos on their own.
 */
package com.syririo.linahu.aliowner.module.certificate.carowner.modify;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;
import com.syririo.linahu.aliowner.bean.other.ImageFile;

import okhttp3.MultipartBody;

import java.util.List;

interface ModifyUserInfoPresenter extends BasePresenter<IModifyUserInfoView> {

    void requestAuthData();

    void submit(boolean withoutImages, JsonObject jsonObject);

    void submitWithImages(List<ImageFile> images, JsonObject jsonObject);

    void submitWithUploadedFiles(int role_id, List<MultipartBody.Part> images, JsonObject jsonObject);

    void uploadFiles(List<MultipartBody.Part> photos);

}
