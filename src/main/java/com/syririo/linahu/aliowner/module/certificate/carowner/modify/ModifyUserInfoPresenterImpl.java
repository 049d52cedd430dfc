/*
 * Edits the car owner's certification data, which covers an ID-card photo group and a
 * business-licence photo group. submitWithImages sorts the picked images into the two groups and
 * uploads only the groups that changed. Each upload's URLs are merged into the JSON params, and
 * submit then sends those params to modifyAuthData. The view set by attachView is shared by every
 * request method, so attachView must run first. Each subscription is handed to view.addDisposable,
 * and the observers' success or error callbacks call hideLoading.
 */
package com.syririo.linahu.aliowner.module.certificate.carowner.modify;

import android.annotation.SuppressLint;
import android.util.Log;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.AuthData;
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
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyUserInfoPresenterImpl implements ModifyUserInfoPresenter {
    /**
     * Set only by attachView; every method below dereferences it without a null check.
     */
    IModifyUserInfoView view;

    @Override
    public void requestAuthData() {
        // On success the data goes to the view without calling hideLoading; only the error path
        // hides it here.
        BaseResourceObserver<AuthData> observer = new BaseResourceObserver<AuthData>() {
            @Override
            public void onNext(AuthData authData) {
                view.showAuthData(authData);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        ApiClient.getApi().getAuthData(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // Registered after subscribe so the view can dispose the request if it is torn down while
        // the call is in flight.
        view.addDisposable(observer);
    }

    @Override
    public void attachView(IModifyUserInfoView view) {
        this.view = view;
    }

    @Override
    @SuppressLint("CheckResult")
    public void submitWithImages(List<ImageFile> images, JsonObject params) {
        // files1 collects images named "idcard" and files2 those named "business"; images with any
        // other name are dropped, and a null name throws in equals.
        List<File> files1 = new ArrayList<>();
        List<File> files2 = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getName().equals("idcard")) {
                files1.add(images.get(i).getFile());
            } else if (images.get(i).getName().equals("business")) {
                files2.add(images.get(i).getFile());
            }
        }
        /*多种情况*/
        if (files1.size() == 0) { //证件照没有修改
            // This branch also runs when both lists are empty, so an empty part list is then
            // uploaded as type 1.
            List<MultipartBody.Part> parts2 = MultipartBuilder.toParts(files2, null);
            // Type 1 makes submitWithUploadedFiles merge the URLs into co_license instead of
            // idcard_photo.
            submitWithUploadedFiles(1, parts2, params);
        } else if (files2.size() == 0) { //营业执照没有修改
            List<MultipartBody.Part> parts1 = MultipartBuilder.toParts(files1, null);
            // Type 0 routes the returned URLs into idcard_photo.
            submitWithUploadedFiles(0, parts1, params);
        } else {
            List<MultipartBody.Part> parts2 = MultipartBuilder.toParts(files2, null);
            List<MultipartBody.Part> parts1 = MultipartBuilder.toParts(files1, null);

            // Both uploads are built up front and run together through zip, which emits once both
            // have returned; if either fails, the error consumer below runs.
            Observable<Response<List<String>>> observable1 = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), parts1);
            Observable<Response<List<String>>> observable2 = ApiClient.getUploadApi().uploadImages(UserSession.getToken(), parts2);
            view.addDisposable(Observable.zip(observable1, observable2, new BiFunction<Response<List<String>>, Response<List<String>>, Map<String, Object>>() {
                @Override
                public Map<String, Object> apply(Response<List<String>> listResponse, Response<List<String>> listResponse2) throws Exception {
                    // The two responses are packed under fixed keys, and accept reads them back by
                    // the same keys with unchecked casts.
                    Map<String, Object> map = new HashMap<>();
                    map.put("idcard", listResponse);
                    map.put("business", listResponse2);
                    return map;
                }
            }).compose(RxSchedulers.getInstance().applySchedulers())
                    .subscribe(new Consumer<Map<String, Object>>() {
                        @Override
                        public void accept(Map<String, Object> map) throws Exception {
                            // These are raw Response objects, without the handleResult step used
                            // elsewhere, so getData is read straight off each.
                            Response<List<String>> response1 = (Response<List<String>>) map.get("idcard");
                            Response<List<String>> response2 = (Response<List<String>>) map.get("business");
                            String idCard = "";
                            String airTransportLicense = "";
                            // New URLs are appended to any existing value after a comma. For
                            // example, an existing idcard_photo of "a.jpg" becomes "a.jpg,"
                            // followed by listToString of the returned list.
                            if (params.has("idcard_photo")) {
                                idCard = params.get("idcard_photo").getAsString() + "," + MoneyFormatter.listToString(response1.getData());
                            } else {
                                idCard = MoneyFormatter.listToString(response1.getData());
                            }
                            if (params.has("co_license")) {
                                airTransportLicense = params.get("co_license").getAsString() + "," + MoneyFormatter.listToString(response2.getData());
                            } else {
                                airTransportLicense = MoneyFormatter.listToString(response2.getData());
                            }

                            params.addProperty("idcard_photo", idCard);
                            params.addProperty("co_license", airTransportLicense);
                            Log.d("info", params.toString());
                            // Passing false keeps submit from calling showLoading; submit's own
                            // callbacks call hideLoading.
                            submit(false, params);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            view.hideLoading();
                            ApiException error = ExceptionHandler.toApiException(throwable);
                            // A 401 starts the auth flow instead of showing the error message as a
                            // toast.
                            if (error.getCode() == 401)
                                OwnerHelper.startAuthFlow();
                            else {
                                ToastUtil.show(error.getMsg());
                            }
                        }
                    }));
        }
    }

    @Override
    public void submitWithUploadedFiles(int type, List<MultipartBody.Part> parts, JsonObject params) {
        BaseResourceObserver<List<String>> observer = new BaseResourceObserver<List<String>>() {
            @Override
            public void onNext(List<String> strings) {
                // Type 0 writes idcard_photo and every other value writes co_license, each keeping
                // an existing value ahead of a comma.
                if (type == 0) {
                    String idCardUrl = "";
                    if (params.has("idcard_photo")) {
                        idCardUrl = params.get("idcard_photo").getAsString() + "," + MoneyFormatter.listToString(strings);
                    } else {
                        idCardUrl = MoneyFormatter.listToString(strings);
                    }
                    params.addProperty("idcard_photo", idCardUrl);
                } else {
                    String airTransportLicenseUrl = "";
                    if (params.has("co_license")) {
                        airTransportLicenseUrl = params.get("co_license").getAsString() + "," + MoneyFormatter.listToString(strings);
                    } else {
                        airTransportLicenseUrl = MoneyFormatter.listToString(strings);
                    }
                    params.addProperty("co_license", airTransportLicenseUrl);
                }
                // The form is submitted only after the upload succeeds; an upload error stops the
                // chain in onError.
                submit(false, params);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        ApiClient.getUploadApi().uploadImages(UserSession.getToken(), parts)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void uploadFiles(List<MultipartBody.Part> parts) {
        // Unlike the other requests, this one shows loading itself, and both callbacks hide it.
        view.showLoading();
        BaseResourceObserver<UploadIdCardImageResponse> observer = new BaseResourceObserver<UploadIdCardImageResponse>() {
            @Override
            public void onNext(UploadIdCardImageResponse data) {
                view.hideLoading();
                view.showUploadResult(data);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        ApiClient.getUploadApi().uploadIdCardImage(UserSession.getToken(), parts)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void submit(boolean showLoading, JsonObject params) {
        // Callers that already show a loading indicator pass false so it is not shown twice.
        if (showLoading)
            view.showLoading();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {

            @Override
            public void onNext(String o) {
                view.hideLoading();
                view.onModifySuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        ApiClient.getApi().modifyAuthData(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
