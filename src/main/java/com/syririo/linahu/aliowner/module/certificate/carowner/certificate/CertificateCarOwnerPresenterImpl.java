/*
 * Every request follows one pattern: show the view's loading indicator, build an observer that
 * hides it on success or failure, unwrap the response with ResponseTransformer.handleResult, run
 * it on the app's schedulers, and hand the result to view.dispatchMessage.
 * submitAuthWithImageFiles sorts the picked images into id card and licence groups and uploads one
 * group or both. The returned URLs are written into the body, which then goes to submitAuth.
 * attachView must be called first, because every other method uses the view without a null check.
 */
package com.syririo.linahu.aliowner.module.certificate.carowner.certificate;

import android.annotation.SuppressLint;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.AuthInfo;
import com.syririo.linahu.aliowner.bean.other.ImageFile;
import com.syririo.linahu.aliowner.bean.response.UploadIdCardImageResponse;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.MultipartBuilder;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.exception.ExceptionHandler;
import com.syririo.linahu.aliowner.network.response.Response;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Owner certification: loads the stored auth info, recognises an uploaded id card, and submits the
 * form to ownerauth after uploading its new images. Uploaded URLs are appended to the comma-joined
 * values already in the body ("idcardPhoto" for id card images, "coLicense" for business licences).
 */
public class CertificateCarOwnerPresenterImpl implements CertificateCarOwnerPresenter {
    /**
     * Set by attachView and null until then.
     */
    private CertificateCarOwnerViewContract view;

    @Override
    public void attachView(CertificateCarOwnerViewContract view) {
        this.view = view;
    }

    @Override
    public void loadAuthInfo() {
        view.showLoading();
        BaseResourceObserver<AuthInfo> observer = new BaseResourceObserver<AuthInfo>() {
            @Override
            public void onNext(AuthInfo authInfo) {
                view.hideLoading();
                view.showAuthInfo(authInfo);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError keeps the base observer's own error handling. The indicator is
                // then hidden so that a failed load does not leave it showing.
                super.onError(e);
                view.hideLoading();
            }
        };
        // handleResult unwraps the Response, so onNext receives the AuthInfo itself.
        ApiClient.getApiService().getAuthInfo(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.dispatchMessage(observer);
    }

    @Override
    public void hideLoading() {
        view.hideLoading();
    }

    @Override
    public void submitAuth(boolean directSubmit, JsonObject body) {
        // After an upload the indicator is already showing, so only a direct submit shows it.
        if (directSubmit)
            view.showLoading();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                // Success ends the whole submit, including any uploads before it. The indicator
                // shown by an upload or by a direct submit is hidden here.
                view.hideLoading();
                view.showSuccessDialog();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        ApiClient.getApiService().ownerAuth(UserSession.getToken(), body)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.dispatchMessage(observer);
    }

    @Override
    @SuppressLint("CheckResult")
    public void submitAuthWithImageFiles(List<ImageFile> files, JsonObject body) {
        // Images are grouped by name into "idcard" files and "business" files. A file with any
        // other name is left out of the upload.
        List<File> idCardFiles = new ArrayList<>();
        List<File> licenceFiles = new ArrayList<>();
        for (ImageFile file : files) {
            if (file.getName().equals("idcard")) {
                idCardFiles.add(file.getFile());
            } else if (file.getName().equals("business")) {
                licenceFiles.add(file.getFile());
            }
        }
        // When one group is empty, only the other is uploaded, through
        // submitAuthWithUploadedImages. For example, two id card images and no licence skip this
        // branch and take the next one with type 0.
        if (idCardFiles.isEmpty()) {
            submitAuthWithUploadedImages(1, MultipartBuilder.toParts(licenceFiles, null), body);
        } else if (licenceFiles.isEmpty()) {
            submitAuthWithUploadedImages(0, MultipartBuilder.toParts(idCardFiles, null), body);
        } else {
            // With both groups present, the indicator is shown once here. It stays up through both
            // uploads and the submit, because submitAuth is then called with false.
            view.showLoading();
            Observable<Response<List<String>>> idCardUpload = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), MultipartBuilder.toParts(idCardFiles, null));
            Observable<Response<List<String>>> licenceUpload = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), MultipartBuilder.toParts(licenceFiles, null));
            // Both groups are uploaded together; the form is submitted once both URL lists are back.
            view.dispatchMessage(Observable.zip(idCardUpload.compose(ResponseTransformer.handleResult()),
                    licenceUpload.compose(ResponseTransformer.handleResult()),
                    (List<String> idCardUrls, List<String> licenceUrls) -> {
                        // The body is changed in place and passed on as the zip result.
                        appendUrls(body, "idcardPhoto", idCardUrls);
                        appendUrls(body, "coLicense", licenceUrls);
                        return body;
                    })
                    .compose(RxSchedulers.getInstance().applySchedulers())
                    .subscribe(params -> submitAuth(false, params), throwable -> {
                        // zip reports only the first failure from either upload. A 401 starts the
                        // auth flow again; any other code shows its message as a toast.
                        view.hideLoading();
                        ApiException error = ExceptionHandler.toApiException(throwable);
                        if (error.getCode() == 401)
                            OwnerHelper.startAuthFlow();
                        else
                            ToastUtil.show(error.getMsg());
                    }));
        }
    }

    /**
     * type 0 uploads id card images, any other value business licence images.
     */
    @Override
    public void submitAuthWithUploadedImages(int type, List<MultipartBody.Part> files, JsonObject body) {
        // Shown here even when the view calls this method directly. The later submitAuth(false)
        // leaves it up until the submit finishes.
        view.showLoading();
        BaseResourceObserver<List<String>> observer = new BaseResourceObserver<List<String>>() {
            @Override
            public void onNext(List<String> urls) {
                // type decides which key the URLs are added under. Id card URLs go to
                // "idcardPhoto" and licence URLs to "coLicense".
                appendUrls(body, type == 0 ? "idcardPhoto" : "coLicense", urls);
                submitAuth(false, body);
            }

            @Override
            public void onError(Throwable e) {
                // A failed upload ends the flow here, and the form is not submitted.
                super.onError(e);
                view.hideLoading();
            }
        };
        ApiClient.getUploadApi().uploadImages(UserSession.getToken(), files)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.dispatchMessage(observer);
    }

    @Override
    public void uploadIdCardImages(List<MultipartBody.Part> files) {
        // This method only reads the id card. The result goes to the view through
        // showUploadedIdCard, and no body is touched or submitted.
        view.showLoading();
        BaseResourceObserver<UploadIdCardImageResponse> observer = new BaseResourceObserver<UploadIdCardImageResponse>() {
            @Override
            public void onNext(UploadIdCardImageResponse response) {
                view.hideLoading();
                view.showUploadedIdCard(response);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        ApiClient.getUploadApi().uploadIdCardImage(UserSession.getToken(), files)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.dispatchMessage(observer);
    }

    /**
     * Puts the new URLs after the ones already in body under key, e.g. "a.jpg" plus ["b.jpg"]
     * gives "a.jpg,b.jpg".
     */
    private void appendUrls(JsonObject body, String key, List<String> urls) {
        // When the body has no value under key yet, the joined URLs become the whole value.
        String joined = MoneyFormatter.listToString(urls);
        if (body.has(key)) {
            joined = body.get(key).getAsString() + "," + joined;
        }
        body.addProperty(key, joined);
    }
}
