/*
 * Collects a title and a camera-recorded video, checks both and hands them to the presenter to
 * publish. Tapping the video box launches the capture with REQUEST_VIDEO. onActivityResult keeps
 * the returned path and shows it in the box. The presenter drives the progress dialog and ends in
 * onPublishSuccess. Every request's disposable is kept in one composite, which onDestroy disposes.
 */
package com.syririo.linahu.aliowner.module.video.add;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.PictureSelectUtil;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Publishes a video: a title and a video recorded with the camera (tap the video box). After the
 * publish "PublicVideoSuccess" is posted, so the video list reloads, and the screen closes.
 */
public class PublicVideoView extends BaseActivityView implements PublicVideoContractView {

    /**
     * Request code that onActivityResult matches to recognise the camera result.
     */
    private static final int REQUEST_VIDEO = 1;

    EditText etTitle;
    ImageView ivVideo;
    Button btnPublish;

    PublicVideoPresenter presenter;
    CompositeDisposable disposables;
    /**
     * Stays null until a capture returns; publish refuses to start while it is null.
     */
    String videoPath;

    public PublicVideoView(Activity activity, PublicVideoPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_public_video;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("发布视频");
        toolBar.setBackListener(v -> getActivity().finish());

        etTitle = getRootView().findViewById(R.id.et_title);
        ivVideo = getRootView().findViewById(R.id.iv_video);
        btnPublish = getRootView().findViewById(R.id.btn_publish);
        // Created here, so addDisposable must not be called before initView.
        disposables = new CompositeDisposable();

        ivVideo.setOnClickListener(v -> PictureSelectUtil.selectCameraVideoMessage(getActivity(), REQUEST_VIDEO));
        btnPublish.setOnClickListener(v -> {
            // The title is trimmed, so one made only of spaces counts as empty and is refused.
            String title = etTitle.getText().toString().trim();
            if (title.isEmpty()) {
                ToastUtil.show("请输入视频标题");
                return;
            }
            if (videoPath == null) {
                ToastUtil.show("请选择视频");
                return;
            }
            // The title is checked before the video, so when both are missing only the title
            // prompt shows.
            presenter.publish(title, new File(videoPath));
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or another request code leaves videoPath as it was.
        if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first returned item is used; its path feeds publish and is loaded into the
            // box as a preview.
            videoPath = selectList.get(0).getPath();
            GlideUtils.loadCenterCrop(getActivity(), videoPath, ivVideo);
        }
    }

    @Override
    public void onPublishSuccess() {
        ToastUtil.show("发布成功");
        // The event goes out before the screen closes.
        EventBus.getDefault().post(new MessageEvent("PublicVideoSuccess"));
        getActivity().finish();
    }

    @Override
    public void showProgress() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void hideProgress() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels any request still running, so its callbacks don't reach this closed
        // screen.
        disposables.dispose();
    }
}
