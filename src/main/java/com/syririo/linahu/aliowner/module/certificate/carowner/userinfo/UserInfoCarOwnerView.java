/*
 * Shows the logged-in car owner's profile: mobile, head image, certification state and, for role
 * 5, company details. Data comes from PermissionHelper.loadUserInfo into UserSession, and
 * showUserInfo then reads it back. It reloads when EventBus delivers a certification or
 * modification success message. Picking a head image displays it at once, turns the path into
 * files through ImageUploader and passes multipart parts to presenter.uploadHeader.
 * compositeDisposable and the EventBus registration are created in onCreate and released in
 * onDestroy, so presenter calls must come in between.
 */
package com.syririo.linahu.aliowner.module.certificate.carowner.userinfo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.certificate.carowner.certificate.CertificateCarOwnerActivity;
import com.syririo.linahu.aliowner.module.certificate.carowner.modify.ModifyUserInfoActivity;
import com.syririo.linahu.aliowner.network.MultipartBuilder;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.ImagePicker;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.PermissionHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.util.ImageUploader;

import com.zhihu.matisse.Matisse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoCarOwnerView extends BaseActivityView<UserInfoView> implements UserInfoView {
    UserInfoPresenter presenter;

    @BindView(R.id.btn_certificate)
    Button btnCertificate;

    @BindView(R.id.btn_modify)
    Button btnModify;

    @BindView(R.id.tv_realname)
    TextView tvRealName;

    @BindView(R.id.tv_certificate)
    TextView tvCertificate;

    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;

    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.company_info)
    LinearLayout llCompanyName;

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;

    /**
     * Holds every request registered through addDisposable, including the loadUserInfo call; it is
     * null until onCreate.
     */
    CompositeDisposable compositeDisposable;

    /**
     * Snapshot of UserSession.getUser() taken in showUserInfo; the certificate button reads its
     * auth state.
     */
    User user;

    /**
     * After a successful pick it holds exactly the one selected path.
     */
    List<String> imagePaths = new ArrayList<>();

    public UserInfoCarOwnerView(Activity activity, UserInfoPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        compositeDisposable = new CompositeDisposable();
        // Must be paired with the unregister in onDestroy; without it onEvent never fires.
        EventBus.getDefault().register(this);

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setBackListener(v -> getActivity().finish());
        toolBar.setTitle("个人信息");

        refreshUserInfo();

        btnCertificate.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            // The user field is set only in showUserInfo, so a tap before the first load completes
            // is ignored.
            if (user == null) {
                return;
            }
            intentHelper.put2(user.getAuthState());
            intentHelper.to(CertificateCarOwnerActivity.class);
            intentHelper.start();
        });

        ivHeadImg.setOnClickListener(v -> {
            // The result comes back through onActivityResult, which reacts only to request code 1.
            ImagePicker.open(getActivity(), 1);
        });

        btnModify.setOnClickListener(v -> {
            IntentHelper intentHelper = IntentHelper.from(getActivity());
            intentHelper.to(ModifyUserInfoActivity.class);
            intentHelper.start();
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels every pending request added through addDisposable, so no callback
        // touches views after destruction.
        compositeDisposable.dispose();
        EventBus.getDefault().unregister(this);
    }

    public void refreshUserInfo() {
        // showUserInfo runs only on success; on failure the views keep their previous content.
        PermissionHelper.loadUserInfo(getActivity(), compositeDisposable, new PermissionHelper.PermissionCallback() {
            @Override
            public void onSuccess() {
                showUserInfo();
            }
        });
    }

    //更新公司信息
    public void updateCompanyInfo() {
        // Role 5 shows the company row and relabels the name as the company principal; any other
        // role hides the row.
        llCompanyName.setVisibility(UserSession.getUser().getCurrentRole() == 5 ? View.VISIBLE : View.GONE);
        if (UserSession.getUser().getCurrentRole() == 5) {
            tvName.setText("公司负责人");
            tvCompanyName.setText(UserSession.getUser().getCoName());
        } else {
            tvName.setText("真实姓名");
        }
    }

    //显示用户信息
    public void showUserInfo() {
        // Reads the user again from UserSession, so the screen reflects whatever loadUserInfo
        // stored.
        user = UserSession.getUser();
        tvMobile.setText(user.getMobile());
        // With no head image URL, the image view keeps whatever it already showed.
        if (user.getHeadImage() != null)
            GlideUtils.loadCircle(getActivity(), user.getHeadImage(), ivHeadImg);
        /*认证相关逻辑处理*/
        if (user.getAuthState() == 0) {
            tvRealName.setVisibility(View.GONE);
            tvCertificate.setText("未认证");
            tvCertificate.setTextColor(getActivity().getResources().getColor(R.color.color_auth_pending));
            tvCertificate.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_auth_pending));
            btnCertificate.setVisibility(View.VISIBLE);
            btnCertificate.setText("前往认证");
        } else if (user.getAuthState() == 1) {
            tvRealName.setVisibility(View.GONE);
            tvCertificate.setText("审核中");
            tvCertificate.setTextColor(getActivity().getResources().getColor(R.color.color_auth_pending));
            tvCertificate.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_auth_pending));
            btnCertificate.setVisibility(View.VISIBLE);
            btnCertificate.setText("查看审核资料");
        } else if (user.getAuthState() == 2) {
            tvRealName.setVisibility(View.VISIBLE);
            tvRealName.setText(user.getUserName());
            updateCompanyInfo();
            tvCertificate.setText("已认证");
            tvCertificate.setTextColor(getActivity().getResources().getColor(R.color.color_main));
            tvCertificate.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_auth_passed));
            btnCertificate.setVisibility(View.GONE);
            btnCertificate.setText("查看审核资料");
        } else if (user.getAuthState() == 3) {
            tvRealName.setVisibility(View.VISIBLE);
            tvRealName.setText(user.getUserName());
            tvCertificate.setText("未通过");
            tvCertificate.setTextColor(getActivity().getResources().getColor(R.color.color_auth_failed));
            tvCertificate.setBackground(getActivity().getResources().getDrawable(R.drawable.shape_auth_failed));
            btnCertificate.setVisibility(View.VISIBLE);
            btnCertificate.setText("重新认证");
        }
        /*修改信息根据是否认证状态*/
        btnModify.setVisibility(user.getAuthState() == 2 ? View.VISIBLE : View.GONE);
        /*上传资料根据资料状态*/
        if (user.getAuthDataState() == 0) {
            btnModify.setText("更改资料");
        } else if (user.getAuthDataState() == 1) {
            btnModify.setText("查看资料");
        } else if (user.getAuthDataState() == 2) {
            btnModify.setText("重新更改资料");
        }

    }

    public void uploadSelectedHeader() {
        // Loading is hidden by the presenter's callbacks, not here.
        showLoading();
        // File conversion reports back through a callback, so the upload starts only once the
        // files are ready.
        ImageUploader.toFiles(getActivity(), imagePaths, new ImageUploader.FileUploadCallback() {
            @Override
            public void onFilesReady(List<File> files) {
                List<MultipartBody.Part> parts = MultipartBuilder.toParts(files, null);
                presenter.uploadHeader(parts);
            }
        });
    }

    public void showLoading() {
        getActivity().showLoading();
    }

    /**
     * Delivered on the main thread, so refreshUserInfo and the view updates it triggers run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only these two messages trigger a reload; all others are ignored.
        if (event.getMessage().equals("certificateWithCarOwnerSuccess") || event.getMessage().equals("modifyCertificateInfoWithCarOwnerSuccess")) {
            refreshUserInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code leaves the current head image and imagePaths
        // as they are.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Only the first returned path is used, and an empty result list would throw at
            // get(0).
            List<String> mSelected = Matisse.obtainPathResult(data);
            // only the newly picked image is uploaded as the header
            imagePaths.clear();
            imagePaths.add(mSelected.get(0));
            // The local file is shown right away, before the upload finishes.
            GlideUtils.loadCircle(getActivity(), mSelected.get(0), ivHeadImg);
            uploadSelectedHeader();
        }
    }

    @Override
    public void hideLoading() {
        getActivity().hideLoading();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Fails if called before onCreate, since compositeDisposable is created there.
        compositeDisposable.add(disposable);
    }

    @Override
    public int getLayoutId() {
        // The ids in this layout are the ones UserInfoCarOwnerView_ViewBinding looks up.
        return R.layout.activity_userinfo_carowner;
    }

    @Override
    public UserInfoView asView() {
        return this;
    }
}
