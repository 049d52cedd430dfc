/*
 * Sends the code in two steps: requestCode checks the number and starts SwipeCaptchaActivity for a
 * result, and onActivityResult starts the countdown only when that screen returns OK with isOk
 * true. login then posts the mobile and code with the same role, push client id and device id as
 * the password page, and a returned token goes to LoginHelper.loginByToken. The timer and the
 * subscriptions both end in onDestroyView.
 */
package com.syririo.linahu.aliowner.module.login.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.module.common.SwipeCaptchaActivity;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.DeviceUtil;
import com.syririo.linahu.aliowner.util.LoginHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.VerifyCodeTimer;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Code page of the old login screen: mobile number plus an SMS code. The code is sent by the swipe
 * captcha screen (type 1, login); once it reports success a 60 s countdown runs on the button.
 * A successful login stores the token, loads the user and closes the login screen.
 */
public class LoginByYZCodeFragment extends Fragment {
    /**
     * Request code that ties the captcha result back to requestCode in onActivityResult.
     */
    private static final int REQUEST_CAPTCHA = 222;

    private EditText etMobile;
    private EditText etYZCode;
    private TextView tvGetVerifyCode;
    private VerifyCodeTimer timer;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_by_yzcode, container, false);
        etMobile = view.findViewById(R.id.et_mobile);
        etYZCode = view.findViewById(R.id.et_y_z_code);
        tvGetVerifyCode = view.findViewById(R.id.tv_get_verify_code);
        // 60000 ms in 1000 ms ticks gives 60 ticks on the code button.
        timer = new VerifyCodeTimer(60000L, 1000L, tvGetVerifyCode, getActivity());
        tvGetVerifyCode.setOnClickListener(v -> requestCode());
        view.findViewById(R.id.btn_submit).setOnClickListener(v -> login());
        return view;
    }

    private void requestCode() {
        String mobile = etMobile.getText().toString().trim();
        if (mobile.isEmpty()) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        // The captcha screen only gets a number that passes the exact mobile pattern.
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtil.show("请输入正确的手机号码");
            return;
        }
        Intent intent = new Intent(getActivity(), SwipeCaptchaActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("type", 1);
        // Calling startActivityForResult on the fragment routes the result back to this fragment's
        // onActivityResult.
        startActivityForResult(intent, REQUEST_CAPTCHA);
    }

    private void login() {
        String mobile = etMobile.getText().toString().trim();
        if (mobile.isEmpty()) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        // Login checks only that the number and code are non-empty; the number's format is checked
        // when the code is requested.
        String code = etYZCode.getText().toString().trim();
        if (code.isEmpty()) {
            ToastUtil.show("请输入验证码");
            return;
        }
        BaseActivitySimple activity = (BaseActivitySimple) getActivity();
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        body.addProperty("code", code);
        body.addProperty("role", "车主");
        body.addProperty("cId", PushManager.getInstance().getClientid(activity));
        body.addProperty("mach", DeviceUtil.getDeviceId(activity));
        // The host's loading indicator is shown before the call and hidden again only on error.
        activity.showLoading();
        BaseResourceObserver<User> observer = new BaseResourceObserver<User>() {
            @Override
            public void onNext(User user) {
                LoginHelper.loginByToken(activity, disposables, user.getToken());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                activity.hideLoading();
            }
        };
        ApiClient.getInstance().loginVerifyCode(body)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // Registered so the call is disposed when the view is destroyed.
        disposables.add(observer);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The countdown starts only for this request code with a RESULT_OK result, non-null data
        // and an isOk extra of true. Any other return leaves the button as it was.
        if (requestCode == REQUEST_CAPTCHA && resultCode == Activity.RESULT_OK
                && data != null && data.getBooleanExtra("isOk", false)) {
            timer.start();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling first stops the countdown from ticking on the button of a destroyed view.
        // clear then disposes open calls and keeps the composite reusable.
        timer.cancel();
        disposables.clear();
    }
}
