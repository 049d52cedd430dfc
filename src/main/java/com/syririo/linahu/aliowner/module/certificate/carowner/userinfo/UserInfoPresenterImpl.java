/*
 * Changes the head image in two requests. uploadHeader sends the multipart parts to the upload
 * API, takes the first returned URL and passes it as the "header" property to submitUserInfo,
 * which calls updateUserInfo. Success shows an upload toast and hides loading, and any error hides
 * loading after the base observer handles it. Both requests register with the attached view's
 * disposables, so attachView must come first.
 */
package com.syririo.linahu.aliowner.module.certificate.carowner.userinfo;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import okhttp3.MultipartBody;

import java.util.List;

public class UserInfoPresenterImpl implements UserInfoPresenter {
    /**
     * Set by attachView; uploadHeader and submitUserInfo dereference it unchecked.
     */
    UserInfoView view;

    @Override
    public void uploadHeader(List<MultipartBody.Part> parts) {
        BaseResourceObserver<List<String>> observer = new BaseResourceObserver<List<String>>() {
            @Override
            public void onNext(List<String> strings) {
                JsonObject params = new JsonObject();
                // Only the first URL is used; an empty list would throw here.
                params.addProperty("header", strings.get(0));
                // The profile update runs only after the upload succeeds, and that request's
                // callbacks hide the loading shown by the view.
                submitUserInfo(params);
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

    public void submitUserInfo(JsonObject params) {
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {

            @Override
            public void onNext(String o) {
                view.hideLoading();
                ToastUtil.show("上传成功");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };
        ApiClient.getApi().updateUserInfo(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

        @Override
    public void attachView(UserInfoView view) {
        this.view = view;
    }
}
