/*
 * initView reads the extras, fills in the payee fields and asks the presenter for the payee's name
 * and head image. The button runs transfer, which checks the amount, the wallet state and whether
 * a payment password is set, then opens InputPasswordDialog. The dialog's listener builds the
 * request body and calls presenter.transfer. On success the dialog is dismissed and the screen
 * closes; on failure the password is cleared for another try. Every request goes into one
 * CompositeDisposable, which onDestroy disposes.
 */
package com.syririo.linahu.aliowner.module.purse.transfer;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.mvp.BaseActivityView;
import com.syririo.linahu.aliowner.bean.UserInfoWithTranfer;
import com.syririo.linahu.aliowner.module.login.SetPayPasswordActivity;
import com.syririo.linahu.aliowner.module.purse.recharge.dialog.InputPasswordDialog;
import com.syririo.linahu.aliowner.util.GlideUtils;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.PasswordEncoder;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Pays another user from the wallet. The launching extras carry the payee's "account" (mobile)
 * and "name", and "money": a scanned payment code with an amount fixes it, 0 lets the payer type
 * it. The wallet must not be frozen and a payment password must be set; the password is asked in
 * InputPasswordDialog and sent encrypted.
 */
public class TransferToOtherAccountView extends BaseActivityView implements TransferContractView {

    ImageView ivHeadImg;
    TextView tvName, tvAccount;
    EditText etMoney;
    Button btnTransfer;

    TransferPresenter presenter;
    CompositeDisposable disposables;
    /**
     * A new dialog is created on each transfer tap. onTransferSuccess and onTransferFailed act on
     * the latest one, so they rely on transfer having opened it.
     */
    InputPasswordDialog passwordDialog;
    /**
     * The payee's mobile number from the extras, sent both in the payee lookup and in the transfer
     * body.
     */
    String account;

    public TransferToOtherAccountView(Activity activity, TransferPresenter presenter) {
        super(activity);
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transfer_to_other_account;
    }

    @Override
    protected void initView() {
        super.initView();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getRootView());
        toolBar.setTitle("转账");
        toolBar.setBackListener(v -> getActivity().finish());

        ivHeadImg = getRootView().findViewById(R.id.iv_head_img);
        tvName = getRootView().findViewById(R.id.tv_name);
        tvAccount = getRootView().findViewById(R.id.tv_account);
        etMoney = getRootView().findViewById(R.id.et_money);
        btnTransfer = getRootView().findViewById(R.id.btn_transfer);
        // Created before loadPayee, so addDisposable already has a container when the first
        // request is registered.
        disposables = new CompositeDisposable();

        // The launching intent must carry extras; a null bundle would throw on the next line.
        Bundle extras = getActivity().getIntent().getExtras();
        account = extras.getString("account");
        // getDouble returns 0 when "money" is absent, which leaves the amount field editable.
        double money = extras.getDouble("money");
        tvName.setText(extras.getString("name"));
        tvAccount.setText(account);
        // A fixed amount from a payment code is shown formatted and locked against editing.
        if (money > 0) {
            etMoney.setText(MoneyFormatter.format(money));
            etMoney.setEnabled(false);
        }

        btnTransfer.setOnClickListener(v -> transfer());
        presenter.loadPayee(account);
    }

    private void transfer() {
        String text = etMoney.getText().toString().trim();
        double amount;
        try {
            // Empty or non-numeric text becomes 0 and is rejected below: "" or "abc" give 0, while
            // "12.50" parses to 12.5.
            amount = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            ToastUtil.show("请输入转账金额");
            return;
        }
        // A wallet state of 0 counts as frozen. The amount is checked first, so an empty amount is
        // reported before a frozen wallet.
        if (UserSession.getUser().getWalletState() == 0) {
            ToastUtil.show("您的钱包已冻结");
            return;
        }
        // 0 means no payment password is set yet, so the user is offered the way to set one
        // instead of being asked for it.
        if (UserSession.getUser().getIsSetPayPassword() == 0) {
            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity(), "去设置", "取消", false);
            confirmDialog.setTitle(getActivity().getString(R.string.set_pay_password));
            confirmDialog.setListener(vv -> {
                if (vv.getId() == R.id.tv_sure) {
                    com.blankj.utilcode.util.ActivityUtils.startActivity(SetPayPasswordActivity.class);
                }
            });
            confirmDialog.show();
            return;
        }
        // The dialog holds the validated amount and passes it back as money, so the body sends the
        // same amount that passed the checks.
        passwordDialog = new InputPasswordDialog(getActivity(), "转账金额", amount);
        passwordDialog.setListener((money, password) -> {
            JsonObject params = new JsonObject();
            params.addProperty("account", account);
            params.addProperty("money", money);
            // The plain password goes through PasswordEncoder.encode and then
            // MoneyFormatter.encrypt, using the activity, before it is put in the body.
            params.addProperty("pay_password", MoneyFormatter.encrypt(PasswordEncoder.encode(password), getActivity()));
            presenter.transfer(params);
        });
        passwordDialog.show();
    }

    @Override
    public void showPayee(UserInfoWithTranfer payee) {
        tvName.setText(payee.getName());
        // With no head image, the image view keeps its default.
        if (payee.getHeadImage() != null) {
            GlideUtils.loadCircle(getActivity(), payee.getHeadImage(), ivHeadImg);
        }
    }

    @Override
    public void onTransferSuccess() {
        // The dialog is dismissed before the activity finishes, so it does not outlive its window.
        passwordDialog.dismiss();
        ToastUtil.show("转账成功");
        getActivity().finish();
    }

    @Override
    public void onTransferFailed() {
        // The dialog stays open with an empty field; typing six digits again sends the transfer
        // again.
        passwordDialog.clearPassword();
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
        // Cancels any request still running, so no callback reaches the destroyed view.
        disposables.dispose();
    }
}
