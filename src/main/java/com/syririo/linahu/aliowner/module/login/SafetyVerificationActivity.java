/*
 * Verifies a login with a mobile number and a verification code. The mobile and role arrive in the
 * launch intent, and the countdown on the get-code text starts only after the captcha screen
 * reports success. submit posts the mobile, code, role, push client id and device id to the
 * verify-login endpoint. onCreate must bind views before initView, which creates the disposables,
 * timer and activity reference that the listeners and submit rely on. A returned token is stored
 * and user info is then fetched with the same CompositeDisposable, which onDestroy disposes after
 * cancelling the timer.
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
import com.igexin.sdk.PushManager;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.module.common.SwipeCaptchaActivity;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.DeviceUtil;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.util.VerifyCodeTimer;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

public class SafetyVerificationActivity extends BaseActivitySimple {


  /**
   * Holds the in-flight request observers; it is created in initView and disposed in onDestroy, so
   * a pending request is cancelled when the screen goes away.
   */
  private CompositeDisposable disposables;

  @BindView(R.id.tv_get_verify_code)
  TextView tvGetVerifyCode;

  @BindView(R.id.et_mobile)
  EditText etMobile;

  @BindView(R.id.et_y_z_code)
  EditText etYZCode;

  @BindView(R.id.btn_submit)
  Button btnSubmit;

  private VerifyCodeTimer timer;
  private String mobile;
  /**
   * Default role, replaced in initView by the "role" value from the launch intent.
   */
  private String role = "车主";
  /**
   * Set to this in initView; submit uses it as the context for the push and device ids and for the
   * loading dialog.
   */
  BaseActivitySimple activity;

  /**
   * Checks only that both fields are non-empty; unlike the code button it does not run the mobile
   * regex, so any non-blank text is sent.
   */
  public void submit() {
    // Reads the edit text rather than the mobile field it shadows, so the text currently on screen
    // is what gets verified.
    String mobile = etMobile.getText().toString().trim();
    if (mobile.isEmpty()) {
      ToastUtil.show("请输入手机号码");
      return;
    }
    String yzCode = etYZCode.getText().toString().trim();
    if (yzCode.isEmpty()) {
      ToastUtil.show("请输入验证码");
      return;
    }
    JsonObject jsonObject = new JsonObject();
    jsonObject.addProperty("mobile", mobile);
    jsonObject.addProperty("code", yzCode);
    jsonObject.addProperty("role", role);
    jsonObject.addProperty("cId", PushManager.getInstance().getClientid(activity));
    jsonObject.addProperty("mach", DeviceUtil.getDeviceId(activity));
    // Loading is hidden here only in onError; on success control passes to fetchUserInfo.
    activity.showLoading();
    Observable observable = ApiClient.getInstance()
        .verifyLogin(jsonObject)
        .compose(ResponseTransformer.handleResult())
        .compose(RxSchedulers.getInstance().applySchedulers());
    BaseResourceObserver<User> observer = new BaseResourceObserver<User>() {
      @Override
      public void onNext(User user) {
        // The token is saved before fetchUserInfo starts, and the shared disposables are passed
        // along so that request is also cancelled in onDestroy.
        UserSession.saveToken(user.getToken());
        OwnerHelper.fetchUserInfo(activity, disposables, true);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        activity.hideLoading();
      }
    };
    observable.subscribe(observer);
    // The observer is itself a disposable, so adding it lets onDestroy stop the request.
    disposables.add(observer);
  }

  public void initView() {
    ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getWindow().getDecorView());
    toolBar.setTitle("安全验证");
    toolBar.setBackListener(view -> finish());
    activity = this;
    disposables = new CompositeDisposable();
    // 60000 ms total at 1000 ms steps gives sixty one-second ticks on the get-code text view,
    // which is why the views must be bound first.
    timer = new VerifyCodeTimer(60000L, 1000L, tvGetVerifyCode, this);
    // The intent must carry a JsonObject with both "mobile" and "role"; a missing key makes get
    // return null and getAsString throw.
    JsonObject jsonObject = IntentHelper.from(this).get(JsonObject.class);
    mobile = jsonObject.get("mobile").getAsString();
    role = jsonObject.get("role").getAsString();
    etMobile.setText(mobile);
  }

  public void setListeners() {

    // Empty and malformed numbers are rejected before the captcha screen opens; no code request is
    // sent from this listener.
    tvGetVerifyCode.setOnClickListener(view -> {
      String mobile = etMobile.getText().toString().trim();
      if (mobile.isEmpty()) {
        ToastUtil.show("请输入手机号码");
        return;
      }
      if (!RegexUtils.isMobileExact(mobile)) {
        ToastUtil.show("请输入正确的手机号码");
        return;
      }
      Bundle bundle = new Bundle();
      bundle.putString("mobile", mobile);
      bundle.putInt("type", 1); //验证码类型
      // Request code 222 must match the check in onActivityResult.
      ActivityUtils.startActivityForResult(bundle, this, SwipeCaptchaActivity.class, 222);
    });
    btnSubmit.setOnClickListener(view -> submit());

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    //确定验证码验证成功
    if (resultCode == Activity.RESULT_OK && requestCode == 222) {
      // The countdown starts only when the captcha screen returns RESULT_OK with isOk true; a
      // missing extra counts as false.
      if (data.getBooleanExtra("isOk", false)) {
        timer.start();
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_safety_verification);
    ButterKnife.bind(this);
    initView();
    setListeners();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Both are created in initView, so onDestroy assumes onCreate completed.
    timer.cancel();
    disposables.dispose();
  }
}
