/*
 * Shows the details of one repair or emergency task. initView reads TYPE and id from the intent's
 * JsonObject, sets the toolbar title and the address row, and starts loadData. loadData picks the
 * repair or emergency detail call, shows loading and then content or an error in the status view,
 * and passes a result to bindEmergency. bindEmergency keeps the task and fills the text, photo and
 * video sections. The grid and video click listeners read that stored task, so they need a load to
 * have succeeded. The request's observer is held in disposables, which onDestroy disposes.
 */
package com.syririo.linahu.aliowner.module.repairandemergency.detail;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.classic.common.MultipleStatusView;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.bean.Emergency;
import com.syririo.linahu.aliowner.bean.Image;
import com.syririo.linahu.aliowner.module.common.adapter.ImageGridAdapter;
import com.syririo.linahu.aliowner.module.video.play.PlayVideoSingleActivity;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.view.MyGridView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 报修、抢险任务详情
 */
public class TaskDetailActivity extends BaseActivitySimple {
    @BindView(R.id.multiple_status_view)
    MultipleStatusView multiple_status_view;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R.id.tv_plate_number)
    TextView tvPlateNumber;
    @BindView(R.id.tv_tonnage_model)
    TextView tvTonnageModel;
    @BindView(R.id.tv_sequence_number)
    TextView tvSequenceNumber;
    @BindView(R.id.group_address)
    Group groupAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_created_on)
    TextView tvCreatedOn;
    @BindView(R.id.gv_picture)
    MyGridView gvPicture;
    @BindView(R.id.cl_video)
    ConstraintLayout clVideo;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_no_photo)
    TextView tvNoPhoto;
    @BindView(R.id.tv_no_video)
    TextView tvNoVideo;
    @BindView(R.id.tv_photo_pre)
    TextView tvPhotoPre;
    @BindView(R.id.tv_video_pre)
    TextView tvVideoPre;
    /**
     * A value of 0 selects repair wording and getRepairTaskDetail; any other value selects
     * emergency wording and getEmergencyTaskDetail, but the address row shows only for exactly 1.
     */
    int taskType = 0;
    CompositeDisposable disposables;
    ImageGridAdapter imageAdapter;
    /**
     * This stays null until bindEmergency stores the first successful result; both click listeners
     * read it.
     */
    Emergency emergency;
    JsonObject params;
    int emergencyId;

    public void initView() {
        disposables = new CompositeDisposable();
        // This has to run first: the intent payload must hold int members "TYPE" and "id", because
        // a missing member makes get return null and getAsInt then throws.
        params = IntentHelper.from(this).get(JsonObject.class);
        taskType = params.get("TYPE").getAsInt();
        emergencyId = params.get("id").getAsInt();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getWindow().getDecorView());
        toolBar.setTitle(taskType == 0 ? "报修任务" : "抢险任务");
        toolBar.setBackListener(v -> finish());
        groupAddress.setVisibility(taskType == 1 ? View.VISIBLE : View.GONE);

        //设置gridview的适配器
        imageAdapter = new ImageGridAdapter(this, 60);
        gvPicture.setAdapter(imageAdapter);
        // The adapter is attached before loading, so bindEmergency can hand images to
        // imageAdapter.
        loadData();
        setListeners();
    }

    public void loadData() {
        multiple_status_view.showLoading();
        // This local shadows the field; the request body carries only {"id": emergencyId}.
        JsonObject params = new JsonObject();
        params.addProperty("id", emergencyId);
        // Both calls take the session token and the same body, and the result goes through the
        // same two transformers whichever task type is chosen.
        Observable data = (taskType == 0
                ? ApiClient.getService().getRepairTaskDetail(UserSession.getToken(), params)
                : ApiClient.getService().getEmergencyTaskDetail(UserSession.getToken(), params))
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<Emergency> observer = new BaseResourceObserver<Emergency>() {
            @Override
            public void onNext(Emergency object) {
                multiple_status_view.showContent();
                bindEmergency(object);
            }

            @Override
            public void onError(Throwable e) {
                // The cast requires every error arriving here to be an ApiException.
                ApiException exception = (ApiException) e;
                // Code 1002 shows the no-network view, and every other code shows the error view;
                // 401 also starts the auth flow after the error view is shown.
                if (exception.getCode() == 1002) {
                    multiple_status_view.showNoNetwork();
                } else {
                    multiple_status_view.showError();
                }
                if (exception.getCode() == 401) {
                    OwnerHelper.startAuthFlow();
                }
                Log.e("getData", exception.getMsg());
            }
        };
        data.subscribe(observer);
        // Adding the observer to disposables lets onDestroy cancel a request that has not yet
        // finished.
        disposables.add(observer);
    }

    public void setListeners() {
        // The paths are rebuilt by splitting the same comma-separated string that bindEmergency
        // splits, so a grid position matches the same index in paths; for example, "a,b" with
        // position 1 previews "b".
        gvPicture.setOnItemClickListener((parent, view, position, id) -> {
            List<String> paths = new ArrayList<>();
            String[] imgs = emergency.getImage().split(",");
            for (int i = 0; i < imgs.length; i++) {
                paths.add(imgs[i]);
            }
            OwnerHelper.previewImagesDirect(TaskDetailActivity.this, position, paths, "null", false);
        });
        clVideo.setOnClickListener(v -> {
            // The player receives the cover and the video path as one JsonObject through
            // IntentHelper.
            JsonObject params = new JsonObject();
            params.addProperty("cover", emergency.getCover());
            params.addProperty("path", emergency.getVideo());
            IntentHelper intentHelper = IntentHelper.from(TaskDetailActivity.this);
            intentHelper.put(params);
            intentHelper.to(PlayVideoSingleActivity.class);
            intentHelper.start();
        });
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        ButterKnife.bind(this);
        initView();
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Disposing here stops a pending detail callback from touching this destroyed activity's
        // views.
        disposables.dispose();
    }

    public void bindEmergency(Emergency emergency) {
        this.emergency = emergency;
        tvVehicleType.setText(OwnerHelper.vehicleTypeName(emergency.getVehicle_type_id()));
        tvPlateNumber.setText(emergency.getLicense_plate());
        tvTonnageModel.setText(emergency.getVehicle_tonnage());
        tvSequenceNumber.setText(emergency.getSequence_number());
        tvAddress.setText(emergency.formatAddress());
        tvCreatedOn.setText(emergency.getCreate_time());
        // The literal text "null" counts as no photos, the same as a Java null. Otherwise, for
        // example, "a.jpg,b.jpg" becomes two Image items in the grid, and the header adds the
        // upload time.
        String img = emergency.getImage();
        //显示照片
        if (img == null || img.equals("null")) {
            tvNoPhoto.setVisibility(View.VISIBLE);
            gvPicture.setVisibility(View.GONE);
            // With no photos, the header omits the upload time.
            tvPhotoPre.setText(String.format("%s证据图片", taskType == 0 ? "报修" : "抢险"));
        } else {
            tvNoPhoto.setVisibility(View.GONE);
            gvPicture.setVisibility(View.VISIBLE);
            String[] imgs = img.split(",");
            List<Image> images = new ArrayList<>();
            for (int i = 0; i < imgs.length; i++) {
                images.add(new Image(imgs[i]));
            }
            imageAdapter.setImages(images);
            tvPhotoPre.setText(String.format("%s证据图片(上传与%s)", taskType == 0 ? "报修" : "抢险",
                    emergency.getUpload_time()));
        }
        //显示视频
        if (emergency.getCover() == null || emergency.getCover().equals("null")) {
            clVideo.setVisibility(View.GONE);
            tvNoVideo.setVisibility(View.VISIBLE);
            tvVideoPre.setText(String.format("%s过程的真实视频", taskType == 0 ? "报修" : "抢险"));
        } else {
            clVideo.setVisibility(View.VISIBLE);
            tvNoVideo.setVisibility(View.GONE);
            // The cover image is loaded into ivVideo as the thumbnail that opens playback.
            GlideUtils.loadImage(TaskDetailActivity.this, emergency.getCover(), ivVideo);
            tvVideoPre.setText(String.format("%s过程的真实视频(上传与%s)", taskType == 0 ? "报修" : "抢险",
                    emergency.getUpload_time()));
        }
    }
}
