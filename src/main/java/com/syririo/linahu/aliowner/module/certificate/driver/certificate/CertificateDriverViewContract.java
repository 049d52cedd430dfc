/*
 * Callbacks the presenter drives. It calls show methods with loaded data, hideLoading after
 * success or failure, and onSubmitSuccess after submission, and it passes every request
 * subscription to bindDisposable.
 */
package com.syririo.linahu.aliowner.module.certificate.driver.certificate;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.AuthInfo;
import com.syririo.linahu.aliowner.bean.IDCardInfo;
import com.syririo.linahu.aliowner.bean.Skill;
import com.syririo.linahu.aliowner.bean.VehicleTonnage;
import com.syririo.linahu.aliowner.bean.response.UploadIdCardImageResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

interface CertificateDriverViewContract extends BaseView {

    void showAuthInfo(AuthInfo authInfo);

    void showIdCardInfo(IDCardInfo idCardInfo);

    void showSkills(List<Skill> skills);

    void showVehicleTonnages(List<VehicleTonnage> vehicleTonnages);

    void showUploadResult(UploadIdCardImageResponse response);

    void onSubmitSuccess();

    /**
     * The presenter never disposes the subscriptions itself, so cancelling in-flight requests is
     * left to the view.
     */
    void bindDisposable(Disposable disposable);

    void hideLoading();

    void showLoading();
}
