/*
 * Lets the user replace a driver's insurance photo. The current photo comes from the DriverInfo
 * passed in the intent. A picked image is shown at once, turned into files and multipart parts,
 * and uploaded, and the first returned image URL is then saved to the driver record. The two
 * requests run as a chain, uploadInsurancePhotos then updateDriverInfo. The loading indicator
 * shown before the first stays up until the second succeeds or either one fails. Both observers go
 * into one CompositeDisposable, which onDestroy disposes.
 */
package com.syririo.linahu.aliowner.module.driver;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.bean.DriverInfo;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.ImagePicker;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ImageUploader;
import com.syririo.linahu.aliowner.util.UserSession;

import com.zhihu.matisse.Matisse;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

public class UploadSafePictureActivity extends BaseActivitySimple {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_img)
    PhotoView ivImg;
    CompositeDisposable                 disposables;
    DriverInfo                          driverInfo;

    public void initView() {
        // The upload callback later reads the driver id from this field.
        driverInfo = IntentHelper.from(UploadSafePictureActivity.this).get(DriverInfo.class);
        Glide.with(UploadSafePictureActivity.this).load(driverInfo.getIsInsurancePhoto()).into(ivImg);
        ivBack.setOnClickListener(v->finish());
        ivMore.setOnClickListener(v->{
            // Picked images come back through onActivityResult, which only reacts to request code
            // 1 with RESULT_OK.
            ImagePicker.pickImage(UploadSafePictureActivity.this,1);
        });

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the shown photo and the driver record
        // unchanged.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Log.e("OnActivityResult ", String.valueOf(Matisse.obtainPathResult(data)));
            // 先显示所选图片，再上传
            Glide.with(UploadSafePictureActivity.this).load(Matisse.obtainPathResult(data).get(0)).into(ivImg);
            // Loading is hidden only when updateDriverInfo succeeds or when either request fails,
            // so it covers both network calls.
            showLoading();
            ImageUploader.toFiles(this, Matisse.obtainPathResult(data), new ImageUploader.FileUploadCallback() {
                @Override
                public void onFilesReady(List<File> files) {
                    List<MultipartBody.Part> parts = MoneyFormatter.toParts(files, null);
                    uploadInsurancePhotos(parts);

                }
            });

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, and it takes effect only when
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        setContentView(R.layout.activity_upload_safe_picture);
        // Created before initView, so it exists before any request can add an observer to it.
        disposables = new CompositeDisposable();
        ButterKnife.bind(this);
        initView();
    }
    public void uploadInsurancePhotos(List<MultipartBody.Part> parts) {
        Observable observable = ApiClient.getUploadService().uploadImages(UserSession.getToken(), parts)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<List<String>> observer = new BaseResourceObserver<List<String>>() {
            @Override
            public void onNext(List<String> list) {
                // 上传成功后把返回的图片地址保存到司机信息
                JsonObject params = new JsonObject();
                params.addProperty("id", driverInfo.getOwnerAndDriverId());
                // Only the first returned URL is stored, so when several images are uploaded the
                // rest are not saved to the driver.
                params.addProperty("insurancePhoto", list.get(0));
                updateDriverInfo(params);
                // The event is posted as soon as the upload returns, before the updateDriverInfo
                // request has finished, so listeners hear of it whatever that second call's result
                // is.
                EventBus.getDefault().post(new MessageEvent("updateInsurancePhotoSuccess"));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On upload failure the chain stops here: updateDriverInfo is never called, and
                // the previewed image stays on screen.
                hideLoading();
            }
        };

        observable.subscribe(observer);
        // Observers are collected in disposables, which onDestroy disposes.
        disposables.add(observer);
    }

    public void updateDriverInfo(JsonObject params) {
        Observable observable = ApiClient.getApiService().updateDriver(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                // Success of this second request ends the loading that began in onActivityResult.
                hideLoading();
                ToastUtil.show("上传成功");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        };

        observable.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops both observers, so a late response cannot call hideLoading or post the
        // event for a destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }
}
