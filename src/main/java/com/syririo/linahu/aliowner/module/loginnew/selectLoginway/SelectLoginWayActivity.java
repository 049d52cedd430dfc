package com.syririo.linahu.aliowner.module.loginnew.selectLoginway;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.common.SwipeCaptchaActivity;
import com.syririo.linahu.aliowner.module.login.ForgetPasswordActivity;
import com.syririo.linahu.aliowner.module.login.SafetyVerificationActivity;
import com.syririo.linahu.aliowner.util.DeviceUtil;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.LoginHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.PasswordEncoder;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.VerifyCodeTimer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Login, step 2: the mobile number from step 1 (extras "mobile", "ACCOUNTTYPE" 0) is logged in
 * with its password or with an SMS code (sent after the slider check). A code login the server
 * answers with 412 must pass the SMS safety check first (SafetyVerificationActivity with the
 * mobile and role). Once the token is in, the user is loaded and the screen closes.
 */
public class SelectLoginWayActivity extends BaseActivitySimple implements LoginWayView {

    /**
     * Identifies the slider screen's result in onActivityResult.
     */
    private static final int REQUEST_CAPTCHA = 222;
    /**
     * The slider screen's code type for a code login (0 is register, 1 the safety check, 3 a
     * password reset).
     */
    private static final int CAPTCHA_TYPE_LOGIN = 2;

    private TextView tvPwdWay, tvCodeWay, tvGetCode;
    private View llPassword, llCode;
    private EditText etPassword, etCode;

    private LoginWayPresenter presenter;
    private CompositeDisposable disposables;
    private VerifyCodeTimer timer;
    private String mobile;
    /**
     * Always the owner role; baseParams puts it into every body.
     */
    private String role = "车主";
    /**
     * The screen starts on the password way. selectWay keeps this flag and the two panels in step.
     */
    private boolean passwordWay = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_login_way);
        // Created before the presenter is attached and the view is built, since addDisposable and
        // loginSuccess use it.
        disposables = new CompositeDisposable();
        presenter = new LoginWayPresenterImpl();
        presenter.attachView(this);
        // Registered here and unregistered in onDestroy; an event from the safety check closes
        // this screen.
        EventBus.getDefault().register(this);
        initView();
    }

    public void initView() {
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getWindow().getDecorView());
        toolBar.setTitle("登录");
        toolBar.setBackListener(v -> finish());

        // The caller must supply the extras with "mobile"; every body sends this number.
        mobile = getIntent().getExtras().getString("mobile");
        ((TextView) findViewById(R.id.tv_mobile)).setText(mobile);
        tvPwdWay = findViewById(R.id.tv_pwd_way);
        tvCodeWay = findViewById(R.id.tv_code_way);
        llPassword = findViewById(R.id.ll_password);
        llCode = findViewById(R.id.ll_code);
        etPassword = findViewById(R.id.et_password);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        Button btnLogin = findViewById(R.id.btn_login);
        TextView tvForgetPassword = findViewById(R.id.tv_forget_password);

        // Same countdown as the old code page: 60 ticks of 1000 ms.
        timer = new VerifyCodeTimer(60000L, 1000L, tvGetCode, this);
        // Shows the password panel before any click, so the layout matches passwordWay.
        selectWay(true);
        tvPwdWay.setOnClickListener(v -> selectWay(true));
        tvCodeWay.setOnClickListener(v -> selectWay(false));
        tvGetCode.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("mobile", mobile);
            bundle.putInt("type", CAPTCHA_TYPE_LOGIN);
            ActivityUtils.startActivityForResult(bundle, this, SwipeCaptchaActivity.class, REQUEST_CAPTCHA);
        });
        tvForgetPassword.setOnClickListener(v -> IntentHelper.from(this).put("forget").to(ForgetPasswordActivity.class).start());
        btnLogin.setOnClickListener(v -> login());
        // WeChat and Alipay sign the mobile's account in through their own services.
        findViewById(R.id.tv_wechat_login).setOnClickListener(v -> presenter.loginByWechat(baseParams()));
        findViewById(R.id.tv_alipay_login).setOnClickListener(v -> presenter.loginByAlipay(baseParams()));
    }

    /**
     * Shows exactly one of the two panels and selects the matching tab. login() reads passwordWay
     * to choose the request.
     */
    private void selectWay(boolean password) {
        passwordWay = password;
        tvPwdWay.setSelected(password);
        tvCodeWay.setSelected(!password);
        llPassword.setVisibility(password ? View.VISIBLE : View.GONE);
        llCode.setVisibility(password ? View.GONE : View.VISIBLE);
    }

    /**
     * What every login way sends: the mobile, the role, the push client id and the device id.
     */
    private JsonObject baseParams() {
        JsonObject params = new JsonObject();
        params.addProperty("mobile", mobile);
        params.addProperty("role", role);
        params.addProperty("cId", PushManager.getInstance().getClientid(this));
        params.addProperty("mach", DeviceUtil.getDeviceId(this));
        return params;
    }

    private void login() {
        // The base params are built first; each way adds only its own field.
        JsonObject params = baseParams();
        if (passwordWay) {
            String password = etPassword.getText().toString().trim();
            if (password.isEmpty()) {
                ToastUtil.show("请输入密码");
                return;
            }
            // Same treatment as the old password page: the password is trimmed, encoded, then
            // encrypted.
            params.addProperty("password", MoneyFormatter.encrypt(PasswordEncoder.encode(password), this));
            presenter.loginByAccount(params);
        } else {
            String code = etCode.getText().toString().trim();
            if (code.isEmpty()) {
                ToastUtil.show("请输入验证码");
                return;
            }
            params.addProperty("code", code);
            presenter.loginByVerifyCode(params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The countdown starts once the slider check has sent the code.
        if (requestCode == REQUEST_CAPTCHA && resultCode == Activity.RESULT_OK && data.getBooleanExtra("isOk", false)) {
            timer.start();
        }
    }

    @Override
    public void loginSuccess(User user) {
        // The token is handled with this screen's disposables, so a pending step ends with the
        // screen.
        LoginHelper.loginByToken(this, disposables, user.getToken());
    }

    /**
     * The SMS safety check reads the mobile and role from the code login's body.
     */
    @Override
    public void showBindPhone(JsonObject jsonObject) {
        IntentHelper helper = IntentHelper.from(this);
        // The whole body, code included, is passed on, so the safety check sees the same mobile
        // and role.
        helper.put2(jsonObject);
        helper.to(SafetyVerificationActivity.class);
        helper.start();
    }

    @Override
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // A login finished through the safety check closes this screen too.
        if (event.getMessage().equals("safeLoginSuccess")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer, the subscriptions and the event registration are released before
        // super.onDestroy. dispose is used here because the screen is closing for good.
        timer.cancel();
        disposables.dispose();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
