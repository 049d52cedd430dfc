/*
 * Calls the owner-data editing presenter makes on its screen: the loading state, the current auth
 * data, the uploaded id card result, the end of a successful edit, and each request's disposable.
 */
package com.syririo.linahu.aliowner.module.certificate.carowner.modify;

import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.bean.AuthData;
import com.syririo.linahu.aliowner.bean.response.UploadIdCardImageResponse;

import io.reactivex.disposables.Disposable;

interface IModifyUserInfoView extends BaseView {

    void showLoading();

    void hideLoading();

    void addDisposable(Disposable disposable);

    void showAuthData(AuthData authData);

    void onModifySuccess();

    void showUploadResult(UploadIdCardImageResponse data);
}
