/*
 * Shows the details of a user passed in through the launching intent as a JSON object, and lets
 * the current user invite that user as an ally or as an old customer. initView reads currentRole
 * and the profile fields from that object and fills the avatar, the name, the mobile and the
 * company row. setupInviteButton then picks the kind of invite from the same role. A confirmed
 * dialog hands a JSON body to the presenter, which calls back to show and hide the loading dialog
 * and to report success.
 */
package com.syririo.linahu.aliowner.module.qrcode.invite;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class InviteUserInfoView extends BaseActivityView implements InviteUserInfoContract {

    private ToolBarHelper.ToolBar toolBar;
    private InviteUserInfoPresenter presenter;
    private CompositeDisposable disposables;

    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;

    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @BindView(R.id.btn_invite)
    Button btnInvite;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;

    @BindView(R.id.ll_company_name)
    LinearLayout llCompanyName;

    /**
     * Needs the keys currentRole, headImageUrl, userName, mobile and userId, plus coName for roles
     * 5 and 7, because each key is read without a null check.
     */
    JsonObject userInfo = null;
    private int currentRole;


    public InviteUserInfoView(Activity activity, InviteUserInfoPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }


    @Override
    protected void initView() {
        super.initView();
        // Created first, so it exists before any invite request can register.
        disposables = new CompositeDisposable();
        toolBar = ToolBarHelper.create(getContentView());
        toolBar.setBackListener(view1 -> getActivity().finish());
        userInfo = IntentHelper.from(getActivity()).get(JsonObject.class);

        currentRole = userInfo.get("currentRole").getAsInt();

        // Roles 6 and 7 get the old-customer title; any other role gets the ally title.
        toolBar.setTitle((currentRole == 6 || currentRole == 7)
                ? "老客户信息" : "盟友信息");

        GlideUtils.loadCircle(getActivity(), userInfo.get("headImageUrl").getAsString(), ivHeadImg);
        tvRealName.setText(userInfo.get("userName").getAsString());
        tvMobile.setText(userInfo.get("mobile").getAsString());
        // Roles 5 and 7 show the company row and relabel the name as the company head. For
        // example, role 7 shows coName and the old-customer title and sends a customer invite,
        // while role 4 shows the real-name label and the ally title and sends an ally invite.
        llCompanyName.setVisibility(currentRole == 5 || currentRole == 7 ? View.VISIBLE : View.GONE);

        if (currentRole == 5 || currentRole == 7) {
            tvName.setText("公司负责人");
            tvCompanyName.setText(userInfo.get("coName").getAsString());
        } else {
            tvName.setText("真实姓名");
        }
        setupInviteButton();


    }


    @Override
    public InviteUserInfoContract getView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.dispose();
    }

    /**
     * 设置邀请按钮
     */
    public void setupInviteButton() {
        btnInvite.setOnClickListener(view -> {
            // 判断是否是盟友
            switch (currentRole) {
                case 4:
                case 5:
                    ConfirmDialog allydialog = new ConfirmDialog(getActivity(), "确定", "取消", false);
                    allydialog.setTitle("是否确认邀请" + tvRealName.getText().toString().trim() +
                            "(" + tvMobile.getText().toString().trim() + ")成为你的盟友？");

                    allydialog.setListener(dialogView -> {
                        // Only the confirm button sends the request; any other click in the dialog
                        // sends nothing.
                        if (dialogView.getId() == R.id.tv_sure) {
                            JsonObject jsonObject1 = new JsonObject();
                            // The body carries the displayed mobile and, under user_id, the
                            // intent's userId as a long.
                            jsonObject1.addProperty("mobile", tvMobile.getText().toString().trim());
                            jsonObject1.addProperty("user_id", userInfo.get("userId").getAsLong());
                            presenter.inviteAlly(jsonObject1);
                        }
                    });
                    allydialog.show();

                    break;

                case 6:
                case 7:
                    ConfirmDialog dialog = new ConfirmDialog(getActivity(), "确定", "取消", false);
                    dialog.setTitle("是否确认邀请" + tvRealName.getText().toString().trim() +
                            "(" + tvMobile.getText().toString().trim() + ")成为你的老客户？");

                    dialog.setListener(dialogView -> {
                        if (dialogView.getId() == R.id.tv_sure) {
                            // Same body shape as the ally invite; only the presenter call differs.
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("mobile", tvMobile.getText().toString().trim());
                            jsonObject.addProperty("user_id", userInfo.get("userId").getAsLong());
                            presenter.inviteCustomer(jsonObject);
                        }
                    });
                    dialog.show();
                    break;
                default:
                    break;
            }

        });
    }

    @Override
    public void showLoading() {
        getActivity().showLoadingDialog();
    }

    @Override
    public void onInviteSuccess() {
        ToastUtil.show("邀请发送成功");
        // Success closes the screen right after the toast.
        getActivity().finish();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void hideLoading() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_user_info;
    }
}
