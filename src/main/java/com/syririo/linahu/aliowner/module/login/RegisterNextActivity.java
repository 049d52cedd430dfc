/*
 * Second registration step. It collects the mobile number, SMS code and a password entered twice,
 * and requires the agreement checkbox before any request. On success it logs in with the returned
 * token through LoginHelper. The code button goes through SwipeCaptchaActivity with type 0 and
 * request code 222, and onActivityResult starts the 60-second countdown once the swipe is
 * confirmed. The agreement line is built from two clickable colored spans that open
 * WebViewActivity. disposables is created in onCreate before initView, shared with LoginHelper,
 * and disposed with the timer in onDestroy.
 */
package com.syririo.linahu.aliowner.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.syririo.linahu.aliowner.AppConfig;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.module.common.SwipeCaptchaActivity;
import com.syririo.linahu.aliowner.module.webview.WebViewActivity;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.DeviceUtil;
import com.syririo.linahu.aliowner.util.LoginHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.PasswordEncoder;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.VerifyCodeTimer;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RegisterNextActivity extends BaseActivitySimple {

    @BindView(R.id.btn_register)
    Button btnRegister;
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
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @BindView(R.id.cb_check)
    CheckBox cb_check;

    /**
     * Shared with LoginHelper.loginByToken, so the follow-up login request is disposed together
     * with the registration request.
     */
    private CompositeDisposable disposables;

    private VerifyCodeTimer verifyTimer;

    public void initView() {

        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getWindow().getDecorView());
        toolBar.setBackListener(v -> finish());
        toolBar.setTitle("注册");

        // A 60-second countdown with 1-second ticks on tvGetVerifyCode. onActivityResult starts
        // it.
        verifyTimer = new VerifyCodeTimer(60000, 1000, tvGetVerifyCode, this);

        btnRegister.setOnClickListener(v -> {
           // The checkbox is tested before any field validation. While it is unchecked, register
           // never runs and the toast names the agreement title.
           if(cb_check.isChecked()){
               register();
           }else{
               ToastUtil.showToast("您还没同意"+getResources().getString(R.string.title_agreement));
           }

        });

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
            // Type 0 is passed here, whereas ForgetPasswordActivity passes 3. Request code 222 is
            // matched in onActivityResult.
            bundle.putInt("type", 0);
            ActivityUtils.startActivityForResult(bundle, RegisterNextActivity.this, SwipeCaptchaActivity.class, 222);
        });

        SpannableString ss = new SpannableString(getResources().getString(R.string.title_agreement));
        // One ForegroundColorSpan instance is set on both ss and ss2.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_blue));

        // Both the color span and the ClickableSpan cover the whole title string, so tapping
        // anywhere on it opens the user agreement page.
        ss.setSpan(colorSpan, 0, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisterNextActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "注册与使用协议");
                bundle.putString("link", AppConfig.USER_AGREEMENT_URL);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableString ss2 = new SpannableString(getResources().getString(R.string.title_agreement2));

        // The same whole-string coverage applies here; tapping anywhere on the second title opens
        // the privacy page.
        ss2.setSpan(colorSpan, 0, ss2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ss2.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(RegisterNextActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私声明");
                bundle.putString("link", AppConfig.PRIVACY_URL);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The final text is the prompt followed by the agreement title and then the privacy title.
        // append keeps the spans of each SpannableString.
        tvAgreement.setText("我已阅读并同意以下协议");
        tvAgreement.append(ss);
        tvAgreement.append(ss2);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan
        // objects.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Checks run in order: mobile empty, mobile regex, code empty, password empty, confirmation
     * empty, password format, then equality. The first failure shows a toast and returns before
     * loading is shown.
     */
    public void register() {
        try {

            String mobile = etMobile.getText().toString().trim();
            if (mobile.isEmpty()) {
                ToastUtil.showToast("请输入手机号码");
                return;
            }
            if (!RegexUtils.isMobileExact(mobile)) {
                ToastUtil.showToast("请输入正确的手机号码");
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

            String password2 = etPassword2.getText().toString().trim();
            if (password2.isEmpty()) {
                ToastUtil.showToast("请再次输入密码");
                return;
            }

            if(!MoneyFormatter.isValidPassword(password)){
                ToastUtil.showToast("密码为6-12为数字和字母组合");
                return;
            }

            if(!password.equals(password2)){
                ToastUtil.showToast("两次输入的密码不一致");
                return;
            }

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("mobile", mobile);
            jsonObject.addProperty("code", code);
            // role is always the same literal, regardless of the type chosen in RegisterActivity.
            // cId carries the push client id and mach the device id from DeviceUtil.
            jsonObject.addProperty("role", "车主");
            String encodePass = PasswordEncoder.encode(password);
            jsonObject.addProperty("password", MoneyFormatter.encrypt(encodePass, RegisterNextActivity.this));
            jsonObject.addProperty("cId", PushManager.getInstance().getClientid(this));
            jsonObject.addProperty("mach", DeviceUtil.getDeviceId(this));

            showLoading();
            Observable register = ApiClient.getInstance().register(jsonObject)
                    .compose(ResponseTransformer.handleResult())
                    .compose(RxSchedulers.getInstance().applySchedulers());

            // On success this observer neither hides loading nor finishes. It hands the returned
            // token and the shared disposables to LoginHelper.loginByToken for automatic login.
            BaseResourceObserver observer = new BaseResourceObserver<User>() {
                @Override
                public void onNext(User user) {
                    //自动登录
                    LoginHelper.loginByToken(RegisterNextActivity.this, disposables, user.getToken());
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    hideLoading();
                }
            };
            register.subscribe(observer);

            // The cast requires BaseResourceObserver to implement Disposable. Adding the observer
            // lets onDestroy cancel an unfinished registration.
            disposables.add((Disposable) observer);

        } catch (Exception e) {
            // An exception while building the request lands here. Loading is hidden and the
            // exception message is shown as a toast.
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
            // An OK result without the isOk extra counts as false and leaves the countdown idle.
            boolean isOk = data.getBooleanExtra("isOk", false);
            if (isOk) {
                verifyTimer.start();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_next);
        ButterKnife.bind(this);

        // Created before initView and before any click can reach register or LoginHelper, both of
        // which use it.
        disposables = new CompositeDisposable();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown and all tracked requests stop here, so no callback updates views after
        // destruction.
        verifyTimer.cancel();
        disposables.dispose();
    }


}
