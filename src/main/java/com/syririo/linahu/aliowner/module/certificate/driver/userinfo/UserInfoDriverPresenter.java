/*
 * Presenter contract for the driver profile: bound to its view, it uploads multipart image parts.
 */
package com.syririo.linahu.aliowner.module.certificate.driver.userinfo;

import com.syririo.linahu.aliowner.base.BasePresenter;

import okhttp3.MultipartBody;

import java.util.List;

interface UserInfoDriverPresenter extends BasePresenter<UserInfoDriverContractView> {
    void uploadImages(List<MultipartBody.Part> parts);
}
