/*
 * Presenter contract for the car-owner profile screen; its only extra operation uploads a head
 * image.
 */
package com.syririo.linahu.aliowner.module.certificate.carowner.userinfo;

import com.syririo.linahu.aliowner.base.BasePresenter;

import okhttp3.MultipartBody;

import java.util.List;

interface UserInfoPresenter extends BasePresenter<UserInfoView> {

    /**
     * The parts are image files already converted by the view.
     */
    void uploadHeader(List<MultipartBody.Part> parts);
}
