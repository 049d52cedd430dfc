/*
 * Lets the user choose the account an order belongs to. Typing exactly 11 characters, or picking a
 * contact, triggers a lookup through the presenter. A found user shows a name and avatar and
 * enables submit; any other length clears the user and disables submit. When FROM is 1, submit
 * hands the user back to the caller as JSON. Otherwise submit sends orderId, payType and the user
 * id to the presenter, and onOrderSubmitted finishes the screen and posts a refresh event.
 * Subscriptions collect in a CompositeDisposable created in onInit and disposed in onDestroyView.
 */
package com.syririo.linahu.aliowner.module.order.makeup.selectuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseView;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.UserInfoWithTranfer;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.common.ContactActivity;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.JsonUtil;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class SelectUserView extends BaseActivityView implements EquipmentFeeDeductView {

    /**
     * These views are filled through SelectUserView_ViewBinding.
     */
    @BindView(R.id.ll_order_pay_type)
    LinearLayout llOrderPayType;
    @BindView(R.id.cl_normal_order)
    ConstraintLayout clNormalOrder;
    @BindView(R.id.cl_sign_order)
    ConstraintLayout clSignOrder;
    @BindView(R.id.tv_normal_order)
    TextView tvNormalOrder;
    @BindView(R.id.tv_sign_order)
    TextView tvSignOrder;
    @BindView(R.id.iv_normal_order)
    ImageView ivNormalOrder;
    @BindView(R.id.iv_sign_order)
    ImageView ivSignOrder;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_realName)
    TextView tvRealName;
    @BindView(R.id.ll_account_info)
    LinearLayout llAccountInfo;
    @BindView(R.id.iv_phone_list)
    ImageView ivPhoneList;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Created in onInit. Presenter calls add to it, so onInit must run before any request starts.
     */
    private CompositeDisposable disposables;

    private EquipmentFeeDeductPresenter presenter;

    public SelectUserView(Activity activity, EquipmentFeeDeductPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }


    /**
     * The order type picked: 0 for a normal order, 1 for a sign order (签单), as orderPayType reads
     * elsewhere.
     */
    int payType = 0;
    /**
     * Set by showUserInfo and nulled whenever the account length is not 11. Submit reads it.
     */
    UserInfoWithTranfer userInfo;
    // value of the "FROM" extra passed by the caller
    int fromType;

    @Override
    public void onOrderSubmitted() {
        // The event depends on fromType: 2 posts refreshOrderList, and any other value posts
        // refreshOrderDetail.
        getActivity().finish();
        if (fromType == 2) {
            EventBus.getDefault().post(new MessageEvent("refreshOrderList"));
        } else {
            EventBus.getDefault().post(new MessageEvent("refreshOrderDetail"));
        }
    }

    @Override
    protected void onInit() {
        super.onInit();
        ToolBarHelper.ToolBar bar = ToolBarHelper.createToolBar(getRootView());
        bar.setTitle("选择用户");

        bar.setBackClickListener(v -> getActivity().finish());
        // The caller must pass extras, since getExtras is dereferenced at once. A missing FROM key
        // reads as 0, which shows the pay type row.
        fromType = getActivity().getIntent().getExtras().getInt("FROM");
        if (fromType == 1) {
            // FROM 1 hides the order type choice, because that path returns the user instead of
            // submitting an order.
            llOrderPayType.setVisibility(View.GONE);
        } else {
            llOrderPayType.setVisibility(View.VISIBLE);
        }
        disposables = new CompositeDisposable();

        // Starts with the normal order highlighted, matching the default payType 0.
        clNormalOrder.setSelected(true);
        tvNormalOrder.setSelected(true);
        ivNormalOrder.setVisibility(View.VISIBLE);
        bindListeners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.dispose();
    }

    /**
     * Clears both options so a click handler can then highlight only its own.
     */
    public void resetOrderTypeSelection() {
        clNormalOrder.setSelected(false);
        tvNormalOrder.setSelected(false);
        clSignOrder.setSelected(false);
        tvSignOrder.setSelected(false);
        ivNormalOrder.setVisibility(View.GONE);
        ivSignOrder.setVisibility(View.GONE);
    }

    public void bindListeners() {

        clNormalOrder.setOnClickListener(v -> {
            payType = 0;
            resetOrderTypeSelection();
            clNormalOrder.setSelected(true);
            tvNormalOrder.setSelected(true);
            ivNormalOrder.setVisibility(View.VISIBLE);
        });
        clSignOrder.setOnClickListener(v -> {
            payType = 1;
            resetOrderTypeSelection();
            clSignOrder.setSelected(true);
            tvSignOrder.setSelected(true);
            ivSignOrder.setVisibility(View.VISIBLE);
        });
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an exact length of 11 queries. For example, typing a 12th character clears
                // the user and disables submit. Each return to 11 characters, including setText
                // from the contact list, queries again.
                if (etAccount.getText().toString().length() == 11) {
                    searchAccount();
                } else {
                    // Cleared so submit cannot send a user that no longer matches the field.
                    userInfo = null;
                    showAccountNotFound();
                }

            }
        });
        ivPhoneList.setOnClickListener(v -> {
            // Request code 111 is the one onActivityResult checks.
            ActivityUtils.startActivityForResult(getActivity(), ContactActivity.class, 111);
        });
        btnSubmit.setOnClickListener(v -> {
            if (fromType == 1) {
                Bundle bundle = new Bundle();
                // The result carries the user as JSON under "userInfo", with RESULT_OK.
                bundle.putString("userInfo", JsonUtil.toJson(userInfo));
                Intent intent = getActivity().getIntent();
                intent.putExtras(bundle);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                JsonObject jsonObject = new JsonObject();
                // getLong returns 0 when the caller passed no orderId.
                jsonObject.addProperty("orderId", getActivity().getIntent().getExtras().getLong("orderId"));
                jsonObject.addProperty("orderPayType", payType);
                jsonObject.addProperty("userId", userInfo.getId());
                presenter.submitOrder(jsonObject);
            }
        });
    }

    public void searchAccount() {
        // Trimming means eleven spaces reach the watcher's length check but end up empty here, so
        // a toast shows instead of a query.
        String account = etAccount.getText().toString().trim();
        if (account.isEmpty()) {
            ToastUtil.show("请输入转账账户");
            return;
        }
        presenter.queryUser(account);
    }

    @Override
    public void showAccountNotFound() {
        llAccountInfo.setVisibility(View.GONE);
        // Together with setEnabled(false), this shows and enforces the disabled state until
        // showUserInfo enables it again.
        btnSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_button_disabled));
        btnSubmit.setEnabled(false);
    }

    @Override
    public void addDisposable(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void hideLoading() {
        getActivity().hideLoadingDialog();
    }

    @Override
    public void showUserInfo(UserInfoWithTranfer userInfoWithTranfer) {
        userInfo = userInfoWithTranfer;
        btnSubmit.setBackground(getActivity().getResources().getDrawable(R.drawable.bg_button_enabled));
        btnSubmit.setEnabled(true);
        llAccountInfo.setVisibility(View.VISIBLE);
        // With no head image, ivHeadImg keeps whatever it showed before.
        if (userInfoWithTranfer.getHeadImage() != null) {
            GlideUtils.loadCircle(getActivity(), userInfoWithTranfer.getHeadImage(), ivHeadImg);
        }
        tvRealName.setText(userInfoWithTranfer.getName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled. Setting the text fires the text watcher, so an
        // 11-character number starts the lookup.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 111:
                    // 从通讯录中读取的电话号码
                    String mobile = data.getStringExtra("mobile");
                    etAccount.setText(mobile);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_user;
    }


    @Override
    public void showLoading() {
        getActivity().showLoadingDialog();
    }

    /**
     * getBaseView returns this object as the view contract the base class asks for.
     */
    public EquipmentFeeDeductView asViewContract() {
        return this;
    }

    @Override
    public BaseView getBaseView() {
        return asViewContract();
    }
}
