/*
 * Lets the user attach photos and one video as evidence for a record, then sends a status change
 * for that record. The record's id, status and oldStatus come from the launching intent's JSON.
 * Submitting starts a chain of calls in which each step calls the next: images are compressed and
 * uploaded first, then the video is compressed and uploaded, then submitEvidence sends the
 * request. Each upload adds its result to the shared params object. Photos come back through
 * onActivityResult with request 1 and through ImageSelectEvent, and the video comes back with
 * request 2.
 */
package com.syririo.linahu.aliowner.module.carmanager.uploadevidence;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.bean.VideoInfo;
import com.syririo.linahu.aliowner.event.ImageSelectEvent;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.enter.adapter.ImageGridAdapter;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.FileSizeUtil;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.ImagePicker;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.ImageUploader;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.view.MyGridView;
import com.vincent.videocompressor.VideoCompress;
import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadEvidenceActivity extends BaseActivitySimple {
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * evidenceId and evidenceStatus are read from the intent and sent back unchanged in params.
     * oldStatus is only used to choose the tip wording: 1 picks one word, and every other value
     * picks the other.
     */
    int evidenceId;
    int evidenceStatus;
    int oldStatus;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    ImageGridAdapter adapter;
    @BindView(R.id.gv_image)
    MyGridView gv_image;
    @BindView(R.id.ivVideo)
    ImageView ivVideo;
    /**
     * Holds the picked image paths and is handed to the adapter and to OwnerHelper, which change
     * it in place. An empty list together with a null videoPath blocks submit.
     */
    List<String> selectedImages = new ArrayList<>();
    CompositeDisposable compositeDisposable;
    /**
     * Built anew by each submit, so fields from an earlier failed attempt do not carry over. The
     * upload callbacks add image, video and cover to it before submitEvidence sends it.
     */
    JsonObject params;
    /**
     * Set only by the request-2 result and never cleared. Null means no video is attached.
     */
    private String videoPath;

    public void initView() {
        ToolBarHelper.ToolBar tb = ToolBarHelper.create(getWindow().getDecorView());
        tb.setTitle("上传");
        tb.setBackListener(view -> finish());
        // Registration is needed for onEvent to receive ImageSelectEvent. onDestroy removes it.
        EventBus.getDefault().register(this);
        compositeDisposable = new CompositeDisposable();
        // The intent JSON must contain id, status and oldStatus. If one is missing, Gson's get
        // returns null and getAsInt throws.
        JsonObject jsonObject = IntentHelper.from(this).get(JsonObject.class);
        evidenceId = jsonObject.get("id").getAsInt();
        evidenceStatus = jsonObject.get("status").getAsInt();
        oldStatus = jsonObject.get("oldStatus").getAsInt();
        String evidenceTypeName = "";
        if (oldStatus == 1)
            evidenceTypeName = "报修";
        else
            evidenceTypeName = "抢险";
        tvTip.setText("请上传" + evidenceTypeName + "过程中的真实视频或者" + evidenceTypeName + "区域内的政府机关提供的证明原件照片，如有有虚假等同偷税漏税，移交司法机关！");
        // Each side is the screen width minus dp2px(40), divided by 3 with integer division. For
        // example, with a width of 1080 and a dp2px result of 120, each side is (1080 - 120) / 3 =
        // 320.
        int imageSize = (ScreenUtils.getScreenWidth() - MoneyFormatter.dp2px(this, 40.0f)) / 3;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imageSize, imageSize);
        ivVideo.setLayoutParams(layoutParams);
        // The same limit of 9 is passed to OwnerHelper in bindListeners, so the two values should
        // be changed together.
        adapter = new ImageGridAdapter(this, 9);
        gv_image.setAdapter(adapter);
        adapter.setData(selectedImages);

        bindListeners();
    }

    /**
     * Compresses videoPath into a new timestamp-named .mp4 under the tajian_owner folder. It is
     * called from submit when there are no images, and from uploadImages after the images have
     * uploaded.
     */
    public void processSelectedVideo() {
        File dstFile = new File(Environment.getExternalStorageDirectory(), "tajian_owner");
        if (!dstFile.exists())
            dstFile.mkdir();
        String fileName = System.currentTimeMillis() + ".mp4";
        File tempVideoFile = new File(dstFile, fileName);
        VideoCompress.compressVideoHigh(videoPath, tempVideoFile.getPath(), new VideoCompress.CompressListener() {
            @Override
            public void onProgress(float percent) {
                Log.d("onProgress", percent + "");
            }

            @Override
            public void onStart() {
                showLoading();
                Log.e("compress", "start");
            }

            @Override
            public void onSuccess() {
                Log.e("compress", "success");
                try {
                    // size in MB; files over 5 MB are compressed once more
                    double fileSize = FileSizeUtil.formatFileSize(FileSizeUtil.getFileSize(tempVideoFile), 3);
                    if (fileSize > 5) {
                        compressVideoFile(tempVideoFile.getPath());
                    } else {
                        uploadVideo(tempVideoFile.getPath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail() {
                // A failed compression ends the chain, so changeVehicleStatus is never called.
                dismissLoading();
                Log.e("compress", "fail");
            }
        });
    }


    public void bindListeners() {
        // The tag evidenceTypeWithCarManager is the one onEvent checks for, and request code 1 is
        // the one onActivityResult handles.
        gv_image.setOnItemClickListener((adapterView, view, position, id) -> {
            OwnerHelper.previewOrPickImagesUndeletable(this, position, adapterView, selectedImages, 9, "evidenceTypeWithCarManager", 1);
        });
        ivVideo.setOnClickListener(view -> {
            // Request code 2 sends the result to the video branch of onActivityResult.
            ImagePicker.selectVideo(this, 2);
        });
        btnSubmit.setOnClickListener(view -> {
            submit();
        });
    }

    public void submit() {
        if (selectedImages.size() == 0 && videoPath == null) {
            ToastUtil.show("图片和视频不能都为空");
            return;
        }
        params = new JsonObject();
        params.addProperty("id", evidenceId);
        params.addProperty("status", evidenceStatus);

        showLoading();

        // Images always upload before the video. uploadImages then decides whether to process the
        // video or submit straight away.
        if (selectedImages.size() > 0) {

            ImageUploader.compress(this, selectedImages, new ImageUploader.FileUploadCallback() {
                @Override
                public void onFilesReady(List<File> files) {
                    List<MultipartBody.Part> imageGroup = MoneyFormatter.toMultipartParts(files, null);
                    uploadImages(imageGroup);
                }
            });
        } else {
            processSelectedVideo();
        }

    }

    /**
     * Sends params once every upload has finished. On success it posts MessageEvent
     * uploadEvidenceSuccess and closes the screen. On error it dismisses loading and keeps the
     * screen open so the user can retry.
     */
    public void submitEvidence() {
        Observable<String> observable = ApiClient.getApiService().changeVehicleStatus(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> disposableObserver = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String data) {
                dismissLoading();
                ToastUtil.show("提交成功");
                EventBus.getDefault().post(new MessageEvent("uploadEvidenceSuccess"));
                finish();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissLoading();
            }
        };
        observable.subscribe(disposableObserver);
        // Adding the observer lets onDestroy dispose an unfinished request. The cast requires
        // BaseResourceObserver to implement Disposable.
        compositeDisposable.add((Disposable) disposableObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Photos come from Matisse with request 1, while the video comes from PictureSelector with
        // request 2.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Log.e("OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            OwnerHelper.appendItems(selectedImages, Matisse.obtainPathResult(data), adapter);
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used. An empty result list would make get(0) throw.
            String path = list.get(0).getPath();
            videoPath = path;
            GlideUtils.loadImage(this, videoPath, ivVideo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_evidence);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending upload and submit callbacks from running on a destroyed
        // activity.
        compositeDisposable.dispose();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageSelectEvent event) {
        // The images object is turned into a string and parsed back as a JSON string array, so its
        // toString must print valid JSON.
        String stringArray = event.getImages().toString();
        Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> list = new Gson().fromJson(stringArray, type);
        // Events with other type tags are ignored. A matching event replaces the whole selection
        // instead of adding to it.
        if (event.getType().equals("evidenceTypeWithCarManager")) {
            OwnerHelper.resetItems(selectedImages, list, adapter);
        }
    }

    /**
     * A second compression pass that writes into the tajian_user folder. Its output is uploaded
     * whatever its size, so at most two passes run.
     */
    public void compressVideoFile(String srcPath) {
        File dstFile = new File(Environment.getExternalStorageDirectory(), "tajian_user");
        if (!dstFile.exists())
            dstFile.mkdir();
        String fileName = System.currentTimeMillis() + ".mp4";
        File tempVideoFile = new File(dstFile, fileName);
        VideoCompress.compressVideoHigh(srcPath, tempVideoFile.getPath(), new VideoCompress.CompressListener() {
            @Override
            public void onProgress(float percent) {
                Log.d("onProgress", percent + "");
            }

            @Override
            public void onStart() {
                showLoading();
                Log.e("compress", "start");
            }

            @Override
            public void onSuccess() {
                uploadVideo(tempVideoFile.getPath());
            }

            @Override
            public void onFail() {
                dismissLoading();
                Log.e("compress", "fail");
            }
        });
    }

    /**
     * Uploads the one file as a multipart part. The server's video path and cover path are added
     * to params, and then submitEvidence runs.
     */
    public void uploadVideo(String path) {
        List<File> files = new ArrayList<>();
        files.add(new File(path));
        List<MultipartBody.Part> fileGroup = MoneyFormatter.toMultipartParts(files, null);
        Observable<VideoInfo> observable = ApiClient.getUploadService().uploadVideo(UserSession.getToken(), fileGroup)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<VideoInfo> disposableObserver = new BaseResourceObserver<VideoInfo>() {
            @Override
            public void onNext(VideoInfo data) {
                params.addProperty("video", data.getVideoPath());
                params.addProperty("cover", data.getImagePath());
                submitEvidence();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissLoading();
            }
        };
        observable.subscribe(disposableObserver);
        compositeDisposable.add((Disposable) disposableObserver);
    }

    public void uploadImages(List<MultipartBody.Part> files) {
        Observable<List<String>> observable = ApiClient.getUploadService().uploadImages(UserSession.getToken(), files)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<String>> disposableObserver = new BaseResourceObserver<List<String>>() {
            @Override
            public void onNext(List<String> data) {
                // The list's text form is turned into a comma-separated value. For example,
                // [a.jpg, b.jpg] becomes a.jpg, b.jpg once the brackets are cut, then a.jpg,b.jpg
                // once every space is removed. Any space inside a path is removed as well.
                String jsonStr = data.toString();
                String str = jsonStr.substring(1, jsonStr.length() - 1).replace(" ", "");
                params.addProperty("image", str);
                if (videoPath != null) {
                    processSelectedVideo();
                } else {
                    submitEvidence();
                }

            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                dismissLoading();
            }
        };
        observable.subscribe(disposableObserver);
        compositeDisposable.add((Disposable) disposableObserver);
    }


}
