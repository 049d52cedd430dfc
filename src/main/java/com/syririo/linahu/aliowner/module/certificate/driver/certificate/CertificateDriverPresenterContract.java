/*
 * Defines what the driver certificate screen may ask of its presenter: load auth info, ID card
 * info, skills and vehicle tonnages for a skill, upload images, and submit the certificate JSON.
 */
package com.syririo.linahu.aliowner.module.certificate.driver.certificate;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.base.BasePresenter;
import com.syririo.linahu.aliowner.bean.other.ImageFile;

import okhttp3.MultipartBody;

import java.util.List;

interface CertificateDriverPresenterContract extends BasePresenter<CertificateDriverViewContract> {

    void loadAuthInfo();

    void loadIdCardInfo();

    void loadSkills();

    void loadVehicleTonnages(int skillId);

    void uploadIdCardImage(List<MultipartBody.Part> body);

    /**
     * With remember true the implementation shows the loading indicator itself; with false it does
     * not.
     */
    void submit(boolean remember, JsonObject params);

    void uploadImages(List<ImageFile> images, JsonObject params);

    void loadSkillAuthInfo(int skill);
}
