/*
 * Complaint form where the user enters text and attaches evidence images and a video before
 * submitting. onCreate reads id, role and, for role 3, orderId from the launch intent's JSON.
 * submitForm validates the input, builds requestParams and starts a chain of steps. Images are
 * prepared and uploaded first, and their returned paths are written into requestParams. If a video
 * was chosen, it is compressed, compressed again when still larger than 5 in FileSizeUtil unit 3,
 * and uploaded, which adds its path and cover. submitComplaint then posts requestParams. Every
 * network observer goes into compositeDisposable, which onDestroy disposes.
 */
package com.syririo.linahu.aliowner.module.complain.add;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.bean.VideoInfo;
import com.syririo.linahu.aliowner.event.ImageSelectEvent;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.enter.adapter.ImagePathGridAdapter;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.PictureSelectUtil;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.FileSizeUtil;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.util.ImageUploader;
import com.syririo.linahu.aliowner.view.MyGridView;
import com.vincent.videocompressor.VideoCompress;

import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ComplainActivity extends BaseActivitySimple {

    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.gv_image)
    MyGridView gv_image;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    ImagePathGridAdapter imageAdapter;
    /**
     * Local image paths used by the grid adapter, the picker result, the preview event and
     * submitForm; its size decides whether an image upload step runs.
     */
    List<String> evidencePaths = new ArrayList<>();
    /**
     * Null until a video comes back with request code 2; while it is null the video steps are
     * skipped.
     */
    private String videoPath;
    JsonObject extras;
    CompositeDisposable compositeDisposable;
    int complaintId;
    int receivedRole;
    String orderId;
    /**
     * Rebuilt on each submit; the upload callbacks add evidencePicture, evidence and cover to it
     * before submitComplaint sends it.
     */
    JsonObject requestParams;

    public void initView() {
        // Sizes the video thumbnail like one grid cell: on a 1080 px screen at density 3, 40 dp is
        // 120 px, giving (1080 - 120) / 3 = 320 px square.
        int imgSize = (ScreenUtils.getScreenWidth() - MoneyFormatter.dp2px(this, 40.0F)) / 3;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgSize, imgSize);
        ivVideo.setLayoutParams(params);
        imageAdapter=new ImagePathGridAdapter(this,9);
        gv_image.setAdapter(imageAdapter);
        imageAdapter.setPaths(evidencePaths);
    }

    public void initListeners() {
        gv_image.setOnItemClickListener((parent,itemView,position,id)->{
            // Uses the same tag that onEvent checks and the same request code, 1, that
            // onActivityResult handles for images.
            OwnerHelper.onImageItemClick(this,position,parent,evidencePaths,9,"evidenceType",1);
        });
        // Request code 2 is the one onActivityResult treats as a video result.
        ivVideo.setOnClickListener(v -> PictureSelectUtil.selectCameraVideoMessage(this, 2));
        btnSubmit.setOnClickListener(v->{
            submitForm();
        });
    }
    public void submitForm(){
        String reason=etMsg.getText().toString().trim();
        if (reason.isEmpty()){
            ToastUtil.show("请输入投诉内容");
            return;
        }
        // At least one kind of evidence is required, images or video.
        if (evidencePaths.size()==0&& videoPath==null) {
            ToastUtil.show("投诉证据图片和投诉视频不能都为空");
            return;
        }
        requestParams = new JsonObject();
        requestParams.addProperty("complaintId", complaintId);
        requestParams.addProperty("receivedRole", receivedRole);
        requestParams.addProperty("reason", reason);
        // orderId is sent only for role 3, the same case in which onCreate reads it.
        if (receivedRole == 3) {
            requestParams.addProperty("orderId", orderId);
        }
        // The loading indicator stays up across the whole chain; each failure callback hides it
        // again.
        showLoading();
        // Images go first; their upload callback moves on to the video or to the final submit, so
        // the order is images, then video, then complaint.
        if (evidencePaths.size()>0){
            ImageUploader.prepareFiles(this, evidencePaths, new ImageUploader.FileUploadCallback() {
                @Override
                public void onFilesReady(List<File> files) {
                    List<MultipartBody.Part> parts = MoneyFormatter.toMultipartParts(files, null);
                    uploadEvidencePictures(parts);
                }
            });
        } else {
            processSelectedVideo();
        }


    }
    public void  submitComplaint(){

            // Last step of the chain; by now requestParams holds every evidence field produced by
            // the uploads.
            Observable complainObservable = ApiClient.
                    getApi().
                    addComplaint(UserSession.getToken(), requestParams)
                    .compose(ResponseTransformer.handleResult())
                    .compose(RxSchedulers.getInstance().applySchedulers());
            BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
                @Override
                public void onNext(String obj) {
                   hideLoading();
                    ToastUtil.show("提交成功");
                    if (receivedRole == 3) {
                        EventBus.getDefault().post(new MessageEvent("complainSuccess"));
                    }
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideLoading();
                }
            };
            complainObservable.subscribe(observer);
            // Tracked so onDestroy can cancel the request if the screen closes while it is
            // running.
            compositeDisposable.add(observer);


    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode==RESULT_OK){
            Log.e("OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            // Appends the paths picked with Matisse to evidencePaths and refreshes the grid.
            OwnerHelper.addImages(evidencePaths,Matisse.obtainPathResult(data),imageAdapter);
        }else if (requestCode == 2 && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used, and the selection is assumed not to be empty.
            videoPath = selectList.get(0).getPath();
            GlideUtils.loadCenterCrop(this, videoPath, ivVideo);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        // Registered here to receive ImageSelectEvent, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        compositeDisposable = new CompositeDisposable();
        extras = IntentHelper.from(this).get(JsonObject.class);
        // The extras must contain id and role as numbers; if either key is missing, get returns
        // null and this line throws.
        complaintId = extras.get("id").getAsInt();
        receivedRole = extras.get("role").getAsInt();
        if (receivedRole == 3) {
            orderId = extras.get("orderId").getAsString();
        }
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getWindow().getDecorView());
        toolBar.setBackListener(v->finish());
        toolBar.setTitle("投诉");
        initView();
        initListeners();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any upload or submit request that is still running before the screen goes away.
        compositeDisposable.dispose();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageSelectEvent event) {
        JsonElement extras = event.getData();
        // A TypeToken keeps the List<String> element type that Gson would otherwise lose to
        // erasure.
        java.lang.reflect.Type type = new TypeToken<List<String>>() {
        }.getType();
        List<String> list = new Gson().fromJson(extras.toString(), type);
        // Only events tagged evidenceType update this screen's images; other tags are ignored.
        if (event.getType().equals("evidenceType")) {
            OwnerHelper.updateImages(evidencePaths, list,imageAdapter );
        }

    }



    //压缩视频
    public void compressVideo(String path) {
        File file = new File(Environment.getExternalStorageDirectory(), "tajian_owner" );
        if (!file.exists()) {
            file.mkdir();
        }
        // Naming the file with the current time in milliseconds keeps it from overwriting earlier
        // outputs.
        String filename = System.currentTimeMillis() + ".mp4";

        File outFile = new File(file, filename);
        VideoCompress.compressVideoHigh(path, outFile.getPath(), new VideoCompress.CompressListener() {
            @Override
            public void onFail() {
                hideLoading();
                Log.e("compress", "fail");
            }

            @Override
            public void onStart() {
                showLoading();
                Log.e("compress", "start");
            }

            @Override
            public void onSuccess() {
                // This pass uploads whatever it produces without checking its size, so a video is
                // compressed at most twice.
                uploadVideo(outFile.getPath());
            }

            @Override
            public void onProgress(float percent) {
                Log.d("onProgress", percent + "");
            }
        });
    }

    //处理选择的视频
    public void processSelectedVideo() {
        File file = new File(Environment.getExternalStorageDirectory(), "tajian_user" );
        if (!file.exists()) {
            file.mkdir();
        }
        String filename = System.currentTimeMillis() + ".mp4";

        File outFile = new File(file, filename);
        VideoCompress.compressVideoHigh(videoPath, outFile.getPath(), new VideoCompress.CompressListener() {
            @Override
            public void onFail() {
                // If compression fails, the loading indicator is hidden and nothing is submitted.
                hideLoading();
                Log.e("compress", "fail");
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
                    // Measures the compressed file with FileSizeUtil unit 3 and compares it to 5
                    // to choose between a second pass and uploading.
                    double videoLength = FileSizeUtil.convertSize(FileSizeUtil.getFileSize(outFile), 3);
                    if (videoLength > 5) {
                        compressVideo(outFile.getPath());
                    } else {
                        uploadVideo(outFile.getPath());
                    }
                } catch (Exception e) {
                    // If the size cannot be read, the trace is printed and the chain stops here
                    // without submitting.
                    e.printStackTrace();
                }


            }

            @Override
            public void onProgress(float percent) {
                Log.d("onProgress", percent + "");
            }
        });

    }
    public void uploadVideo( String path) {
        List<File> videoPaths = new ArrayList<>();
        videoPaths.add(new File(path));
        // Wraps the single output file as multipart parts for the upload API.
        List<MultipartBody.Part> videoParts = MoneyFormatter.toMultipartParts(videoPaths, null);
        Observable<VideoInfo> observable = ApiClient.getUploadApi()
                .uploadVideo(UserSession.getToken(), videoParts)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<VideoInfo> observer = new BaseResourceObserver<VideoInfo>() {
            @Override
            public void onNext(VideoInfo obj) {
                // The server's video path and cover image path go into requestParams as evidence
                // and cover.
                requestParams.addProperty("evidence", obj.getVideoPath());
                requestParams.addProperty("cover", obj.getImagePath());
                submitComplaint();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();

            }
        };
        observable.subscribe(observer);
        compositeDisposable.add(observer);

    }
    /**
     * Receives the parts built from the prepared image files in submitForm.
     */
    public void uploadEvidencePictures(List<MultipartBody.Part> fileParts){
        Observable<List<String>> observable=ApiClient.getUploadApi().
                uploadImages(UserSession.getToken(),
                        fileParts).
                compose(ResponseTransformer.handleResult()).
                compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<List<String>> observer=new  BaseResourceObserver<List<String>>() {


            @Override
            public void onNext(List<String> strings) {
                // Turns the returned list into a comma-separated string: [a.jpg, b.jpg] prints as
                // "[a.jpg, b.jpg]", then loses its brackets and spaces to become "a.jpg,b.jpg".
                // Any space inside a path is removed as well.
                requestParams.addProperty("evidencePicture", strings.toString()
                        .substring(1, strings.toString().length() - 1)
                        .replace(" ", ""));
                // Continues the chain to the video step when a video was chosen, or submits the
                // complaint when there is none.
                if (videoPath != null) {
                    processSelectedVideo();
                } else {
                     submitComplaint();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        };
        observable.subscribe(observer);
        compositeDisposable.add(observer);
    }


}
