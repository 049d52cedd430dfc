/*
 * Uploads a new avatar in two chained requests. uploadImages sends the multipart parts with the
 * session token. On success, the first returned URL becomes the "header" field of a JSON body,
 * which submitUserInfo posts as a profile update. Both subscriptions are handed to the view's
 * addDisposable. The view's loading dialog is closed when the update succeeds or when either
 * request fails. attachView must run before uploadImages, because the callbacks call methods on
 * view.
 */
package com.syririo.linahu.aliowner.module.certificate.driver.userinfo;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import java.util.List;

public class UserInfoDriverPresenterImpl implements UserInfoDriverPresenter {

    /**
     * Set only by attachView, and null until then.
     */
    UserInfoDriverContractView view;

    @Override
    public void uploadImages(List<MultipartBody.Part> parts) {

        Observable observable = ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts).compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver observer = new BaseResourceObserver<List<String>>() {
            @Override
            public void onNext(List<String> strings) {

                JsonObject params = new JsonObject();
                // Expects at least one URL and uses only the first, matching the single picked
                // image.
                params.addProperty("header", strings.get(0));
                submitUserInfo(params);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };

        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    public void submitUserInfo(JsonObject params) {

        Observable observable = ApiClient.getApiService().updateUserInfo(UserSession.getToken(), params).compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                // Closes the loading dialog that UserInfoDriverView.uploadHeadImage opened before
                // compressing.
                view.hideLoading();
                ToastUtil.show("上传成功");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        };

        observable.subscribe(observer);
        view.addDisposable(observer);
    }

    @Override
    public void attachView(UserInfoDriverContractView view) {
        this.view=view;
    }
}
