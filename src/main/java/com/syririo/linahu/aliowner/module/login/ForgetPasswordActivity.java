/*
 * Handles both resetting a forgotten password and changing a known one on the same screen.
 * onCreate binds the views and calls initView, which reads a mode string from the launching intent
 * and configures the title, the mobile field and the click handlers. Requesting a code first opens
 * SwipeCaptchaActivity under request code 222. onActivityResult starts the 60-second countdown
 * only when that screen reports success. submit validates the form, encodes and encrypts the
 * password and posts the reset. Each request subscription is kept in disposables, which onDestroy
 * disposes together with the timer.
 */
package com.syririo.linahu.aliowner.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.module.common.SwipeCaptchaActivity;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.PasswordEncoder;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.util.VerifyCodeTimer;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class ForgetPasswordActivity extends BaseActivitySimple {
    @BindView(R.id.et_mobile)
    EditText etMobile;

    @BindView(R.id.et_YZCode)
    EditText etYZCode;

    @BindView(R.id.tv_getVerifyCode)
    TextView tvGetVerifyCode;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.et_password2)
    EditText etPassword2;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Holds every reset request subscription so onDestroy can dispose any request still pending.
     * It is created in initView, so onDestroy relies on initView having run.
     */
    private CompositeDisposable disposables;

    private VerifyCodeTimer verifyTimer;

    /**
     * initView replaces this default with the intent value. Any value other than "forget" gets the
     * change-password title and a read-only mobile field, but only "modify" prefills the number.
     */
    private String mode="forget";

    public void initView() {

        disposables = new CompositeDisposable();

        mode = IntentHelper.from(this).get(String.class);

        String title="";

        // In forget mode the user types the number. In any other mode both focus flags are turned
        // off, so the field shows a number but cannot be edited.
        if(mode.equals("forget")){
           title = "忘记密码";
           etMobile.setFocusable(true);
           etMobile.setFocusableInTouchMode(true);
        }else{
            title = "修改密码";
            etMobile.setFocusable(false);
            etMobile.setFocusableInTouchMode(false);
        }

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getWindow().getDecorView());
        toolBar.setBackListener(v -> finish());
        toolBar.setTitle(title);

        // 60000 ms total with 1000 ms ticks gives a 60-second countdown on tvGetVerifyCode. It is
        // only created here; onActivityResult starts it.
        verifyTimer = new VerifyCodeTimer(60000, 1000, tvGetVerifyCode, this);

        // The number is checked for emptiness and with RegexUtils.isMobileExact before
        // SwipeCaptchaActivity opens. The mobile and type 3 are passed along, and request code 222
        // is what onActivityResult matches.
        tvGetVerifyCode.setOnClickListener(v -> {
            String mobile = etMobile.getText().toString().trim();
            if (mobile.isEmpty()) {
                ToastUtil.showToast("请输入手机号码");
                return;
            }
            if (!RegexUtils.isMobileExact(mobile)) {
                ToastUtil.showToast("请输入正确的手机号码");
                return;
            }
            //先进行滑动验证
            Bundle bundle = new Bundle();
            bundle.putString("mobile", mobile);
            bundle.putInt("type", 3);
            ActivityUtils.startActivityForResult(bundle, ForgetPasswordActivity.this, SwipeCaptchaActivity.class, 222);
        });

        btnSubmit.setOnClickListener(v -> {
            submit();
        });

        // The number is filled from the logged-in user only when a token exists. Otherwise the
        // field stays empty and, being unfocusable in this mode, cannot be typed into.
        if(mode.equals("modify")){
            if(UserSession.getToken()!=null){
                etMobile.setText(UserSession.getUser().getMobile());
            }
        }

    }



    /**
     * Checks run in this order: mobile non-empty, code non-empty, password non-empty and passing
     * MoneyFormatter.isValidPassword, then the confirmation non-empty and equal to the password.
     * The first failure shows a toast and returns before the loading indicator appears. Unlike the
     * code button, this path does not run the mobile regex.
     */
    public void submit() {
        try {
            String mobile = etMobile.getText().toString().trim();
            if (mobile.isEmpty()) {
                ToastUtil.showToast("请输入手机号码");
                return;
            }
            String code = etYZCode.getText().toString().trim();
            if (code.isEmpty()) {
                ToastUtil.showToast("请输入验证码");
                return;
            }
            String password = etPassword.getText().toString().trim();
            if (password.isEmpty()) {
                ToastUtil.showToast("请输入密码");
                return;
            }
            if (!MoneyFormatter.isValidPassword(password)) {
                ToastUtil.showToast("密码为6-12为数字和字母组合");
                return;
            }
            String password2 = etPassword2.getText().toString().trim();
            if (password2.isEmpty()) {
                ToastUtil.showToast("请再次输入密码");
                return;
            }
            if(!password.equals(password2)){
                ToastUtil.showToast("两次输入的密码不一致");
                return;
            }

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mobile",mobile);
            jsonObject.addProperty("code", code);
            // The password field sent to the server holds the PasswordEncoder.encode output passed
            // through MoneyFormatter.encrypt, in that order.
            String encodePass = PasswordEncoder.encode(password);
            jsonObject.addProperty("password",MoneyFormatter.encrypt(encodePass, ForgetPasswordActivity.this));

            // Loading is shown before subscribing, and each exit path hides it: onNext, onError
            // and the catch block.
            showLoading();
            Observable register = ApiClient.getInstance().resetPassword(jsonObject)
                    .compose(ResponseTransformer.handleResult())
                    .compose(RxSchedulers.getInstance().applySchedulers());


            // On success the screen shows a toast and closes itself. On error the base observer's
            // onError runs first, then loading is hidden and the user stays on the form.
            BaseResourceObserver observer = new BaseResourceObserver<String>() {
                @Override
                public void onNext(String s) {
                    hideLoading();
                    ToastUtil.showToast("修改成功");
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideLoading();
                }
            };
            register.subscribe(observer);

            // The cast requires BaseResourceObserver to implement Disposable, otherwise it throws
            // into the catch below. Registering the observer lets onDestroy cancel a request that
            // has not yet returned.
            disposables.add((Disposable) observer);

        } catch (Exception e) {
            // Any exception while building or sending the request is caught here. The stack trace
            // is printed, loading is hidden and the exception message is shown as a toast.
            e.printStackTrace();
            hideLoading();
            ToastUtil.showToast(e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //滑动验证通过后开始倒计时
        if (resultCode == Activity.RESULT_OK && requestCode == 222) {
            // The extra defaults to false, so an OK result without isOk leaves the countdown idle.
            boolean isOk = data.getBooleanExtra("isOk", false);
            if (isOk) {
                verifyTimer.start();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);

        initView();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both the pending requests and the countdown are stopped, so neither callback touches
        // views after destruction.
        disposables.dispose();
        verifyTimer.cancel();
    }
}
