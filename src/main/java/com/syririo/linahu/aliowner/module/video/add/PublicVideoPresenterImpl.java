/*
 * Publishes a video in two requests. The file is uploaded first, and the paths the upload returns
 * are then sent with the title to release the video. The progress dialog shown at the start stays
 * up across both requests. It is hidden when the release succeeds or when either request fails.
 * attachView must run before publish, and each observer is handed to the view so disposing the
 * screen cancels a pending step.
 */
package com.syririo.linahu.aliowner.module.video.add;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.bean.VideoInfo;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class PublicVideoPresenterImpl implements PublicVideoPresenter {

    PublicVideoContractView view;

    @Override
    public void attachView(PublicVideoContractView view) {
        this.view = view;
    }

    @Override
    public void publish(String title, File video) {
        view.showProgress();
        List<File> files = new ArrayList<>();
        files.add(video);
        // The single file goes into a one-item list, and the parts helper is called with null as
        // its second argument.
        List<MultipartBody.Part> parts = MoneyFormatter.toMultipartParts(files, null);
        BaseResourceObserver<VideoInfo> observer = new BaseResourceObserver<VideoInfo>() {
            @Override
            public void onNext(VideoInfo videoInfo) {
                // The release body carries the title plus the video and cover paths from the
                // upload response, so release starts only after a successful upload.
                JsonObject params = new JsonObject();
                params.addProperty("title", title);
                params.addProperty("video", videoInfo.getVideoPath());
                params.addProperty("cover", videoInfo.getImagePath());
                release(params);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed upload never reaches release; base handling runs and the dialog is
                // hidden.
                view.hideProgress();
            }
        };
        ApiClient.getUploadApi().uploadVideo(UserSession.getToken(), parts)
                .compose(ResponseTransformer.<VideoInfo>handleResult())
                .compose(RxSchedulers.getInstance().<VideoInfo>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }

    /**
     * Second step of publish. The dialog is still shown from publish, so success hides it and
     * tells the view the publish is done.
     */
    private void release(JsonObject params) {
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                view.hideProgress();
                view.onPublishSuccess();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
            }
        };
        ApiClient.getApi().releaseVideo(UserSession.getToken(), params)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers())
                .subscribe(observer);
        view.addDisposable(observer);
    }
}
