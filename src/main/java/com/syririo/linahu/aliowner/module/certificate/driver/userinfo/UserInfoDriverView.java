/*
 * Drives the driver profile screen: it renders the cached session user, routes to the
 * certification and skill-switch screens, and changes the avatar. initView registers with EventBus
 * and creates the CompositeDisposable before anything uses them, and onDestroy disposes that
 * composite and unregisters. A picked avatar returns through onActivityResult and is previewed
 * locally. It is then compressed and passed to the presenter, which closes the loading dialog
 * through hideLoading. Certification-success and skill-switch-success events re-render the user.
 */
package com.syririo.linahu.aliowner.module.certificate.driver.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.certificate.driver.certificate.CertificateDriverActivity;
import com.syririo.linahu.aliowner.module.certificate.driver.skill.SwitchSkillActivity;
import com.syririo.linahu.aliowner.network.MultipartBuilder;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.ImagePicker;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.PermissionHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.ImageUploader;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.CompositeDisposable;

public class UserInfoDriverView extends BaseActivityView implements UserInfoDriverContractView {

    /**
     * Supplied by UserInfoDriverActivity; it takes the avatar parts in uploadHeadImage.
     */
    UserInfoDriverPresenter presenter;

    @BindView(R.id.tvLevel1Num)
    TextView tvLevel1Num;

    @BindView(R.id.tvLevel2Num)
    TextView tvLevel2Num;


    @BindView(R.id.tvLevel3Num)
    TextView tvLevel3Num;


    @BindView(R.id.tvLevel4Num)
    TextView tvLevel4Num;


    @BindView(R.id.btnCertificate)
    Button btnCertificate;

    @BindView(R.id.tvSwitchSkill)
    TextView tvSwitchSkill;

    @BindView(R.id.tvCurrentSkill)
    TextView tvCurrentSkill;

    @BindView(R.id.cl_comment)
    ConstraintLayout cl_comment;

    @BindView(R.id.tvRealName)
    TextView tvRealName;

    @BindView(R.id.tvCertificate)
    TextView tvCertificate;

    @BindView(R.id.ivHeadImg)
    ImageView ivHeadImg;

    @BindView(R.id.tvMobile)
    TextView tvMobile;

    /**
     * Collects the presenter and permission subscriptions. It is created in initView and disposed
     * in onDestroy, so it is null before initView runs.
     */
    CompositeDisposable disposable;

    /**
     * Holds at most the one path picked last, because onActivityResult clears it before adding.
     */
    List<String> selectedImages=new ArrayList<>();


    public UserInfoDriverView(Activity activity, UserInfoDriverPresenter presenter) {
        super(activity);
        this.presenter=presenter;
    }

    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        // Must exist before requestUserInfo below, which hands it to PermissionHelper.
        disposable=new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getContentView());
        toolBar.setOnBackClickListener((v) -> getActivity().finish());
        toolBar.setTitle("个人信息");
        requestUserInfo();

        //跳转到认证界面
        btnCertificate.setOnClickListener(v -> {
            //离职状态才能重新认证
            if (UserSession.getUser().getAuthState() != 2 && UserSession.getUser().getAuthState() != 3 || UserSession.getUser().getOwnerName() == null) {
                // Reached when the state is neither 2 nor 3, or when the owner name is null,
                // because && binds before ||. For example, state 2 with an owner name shows the
                // toast, while state 2 without one still opens the form.
                JsonObject jsonObject = new JsonObject();
                // isSwitch false and the current authState both go to CertificateDriverActivity
                // through put2.
                jsonObject.addProperty("isSwitch", false);
                jsonObject.addProperty("authState", UserSession.getUser().getAuthState());
                IntentHelper ih = IntentHelper.from(getActivity());
                ih.put2(jsonObject);
                ih.to(CertificateDriverActivity.class);
                ih.start();
            } else {
                ToastUtil.show("只有离职状态才能重新认证身份！");
            }
        });


        //切换技能界面
        tvSwitchSkill.setOnClickListener(v -> {
            IntentHelper ih = IntentHelper.from(getActivity());
            ih.to(SwitchSkillActivity.class);
            ih.start();
        });

        //选择头像
        ivHeadImg.setOnClickListener(v -> {
            // Request code 1 must match the check in onActivityResult.
            ImagePicker.pick(getActivity(),1);
        });


    }

    @Override
    public BaseView getView() {
        return getViewContract();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops any upload or permission subscription still running, so its callbacks
        // stop reaching this view.
        disposable.dispose();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Renders the session user only after PermissionHelper calls onSuccess.
     */
    public void requestUserInfo() {
        PermissionHelper.request(getActivity(), disposable, new PermissionHelper.PermissionCallback() {
            @Override
            public void onSuccess() {
                showUserInfo();
            }
        });
    }

    public void showUserInfo() {
        // Reads the cached session user, not the server.
        User user = UserSession.getUser();
        tvMobile.setText(user.getMobile());
        tvCurrentSkill.setText(user.getCurrentSkill());
        // A null avatar keeps whatever image the layout or an earlier pick set.
        if (user.getHeadImage() != null) {
            GlideUtils.loadCircle(getActivity(), user.getHeadImage(), ivHeadImg);
        }

        // authState values 0 to 3 each set their own labels, and any other value leaves the views
        // as they were. Only state 2 fills the four satisfaction counts, and only state 3 makes
        // cl_comment visible.
        if (user.getAuthState() == 0) {
            tvRealName.setVisibility(View.GONE);
            tvCertificate.setText("未认证");
            tvCertificate.setSelected(false);
            btnCertificate.setVisibility(View.VISIBLE);
            btnCertificate.setText("前往认证");
        } else if (user.getAuthState() == 1) {
            tvRealName.setVisibility(View.GONE);
            tvCertificate.setText("审核中");
            tvCertificate.setSelected(false);
            btnCertificate.setVisibility(View.VISIBLE);
            btnCertificate.setText("查看审核资料");
        } else if (user.getAuthState() == 2) {
            tvRealName.setVisibility(View.VISIBLE);
            tvRealName.setText(user.getUserName());
            tvCertificate.setText("已认证");
            tvCertificate.setSelected(true);
            btnCertificate.setVisibility(View.VISIBLE);
            // Appending "" avoids setText(int), which would treat the count as a string resource
            // id.
            tvLevel1Num.setText(user.getSatisfactionNice() + "");
            tvLevel2Num.setText(user.getSatisfactionGood() + "");
            tvLevel3Num.setText(user.getSatisfactionPoor() + "");
            tvLevel4Num.setText(user.getSatisfactionBad() + "");
            btnCertificate.setText("重新认证");
        } else if (user.getAuthState() == 3) {
            cl_comment.setVisibility(View.VISIBLE);
            tvRealName.setVisibility(View.VISIBLE);
            tvCertificate.setText("已拒绝");
            tvCertificate.setSelected(false);
            btnCertificate.setVisibility(View.VISIBLE);
            btnCertificate.setText("重新认证");
        }

        //认证通过后才显示切换技能
        if (user.getAuthState() == 2) {
            tvSwitchSkill.setVisibility(View.VISIBLE);
        } else {
            tvSwitchSkill.setVisibility(View.GONE);
        }


    }

    public void uploadHeadImage() {
        // Opened here and closed by the presenter through hideLoading after the profile update
        // succeeds or either request fails.
        showLoading();
        // Compression runs first, and the parts are built only once onFilesReady delivers the
        // files.
        ImageUploader.compress(getActivity(), selectedImages, new ImageUploader.FileUploadCallback() {
            @Override
            public void onFilesReady(List<File> fileList) {
                List<MultipartBody.Part> parts = MultipartBuilder.toParts(fileList, null);
                presenter.uploadImages(parts);
            }
        });
    }

    public void showLoading() {
        getActivity().showLoadingDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getMessage().equals("certificateWithDriverSuccess") || event.getMessage().equals("switchSkillSuccess")) {
            requestUserInfo();
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Adds to the composite so that onDestroy cancels the presenter's requests.
        this.disposable.add(disposable);
    }

    @Override
    public void hideLoading() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_userinfo_driver;
    }


    public UserInfoDriverContractView getViewContract() {
        // Returns this, because the delegate itself implements the contract that getView must
        // return.
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches request code 1 from the avatar click; a cancelled pick does nothing.
        if (requestCode == 1&&resultCode==Activity.RESULT_OK){
            List<String> selected= Matisse.obtainPathResult(data);
            selectedImages.clear();
            // Only the first picked path is kept; for example, choosing [a, b] leaves
            // selectedImages as [a].
            selectedImages.add(selected.get(0));
            // Previews the local file immediately, before the upload finishes.
            GlideUtils.loadCircle(getActivity(),selected.get(0),ivHeadImg);
            uploadHeadImage();
        }
    }
}
