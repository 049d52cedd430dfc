/*
 * Checks the form, builds the login body and sends it with ApiClient; a returned user's token goes
 * to LoginHelper.loginByToken together with this fragment's disposables. The hosting activity must
 * be a BaseActivitySimple, because its loading indicator is shown before the call and hidden on
 * failure. Subscriptions live in one CompositeDisposable that is cleared when the view goes away.
 */
package com.syririo.linahu.aliowner.module.login.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.blankj.utilcode.util.RegexUtils;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.bean.User;
import com.syririo.linahu.aliowner.module.login.ForgetPasswordActivity;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.DeviceUtil;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.LoginHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.PasswordEncoder;
import com.syririo.linahu.aliowner.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Password page of the old login screen: mobile number and login password (encoded, then
 * encrypted, as on the register screen). "Forgot password" opens the reset screen in "forget"
 * mode. A successful login stores the token, loads the user and closes the login screen.
 */
public class LoginByPwdFragment extends Fragment {
    private EditText etMobile;
    private EditText etPassword;
    /**
     * Holds the login call and whatever LoginHelper adds. It is kept across view re-creation
     * because clear, not dispose, empties it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_by_pwd, container, false);
        etMobile = view.findViewById(R.id.et_mobile);
        etPassword = view.findViewById(R.id.et_password);
        view.findViewById(R.id.btn_submit).setOnClickListener(v -> login());
        view.findViewById(R.id.tv_forget_password).setOnClickListener(v ->
                IntentHelper.from(getActivity()).put2("forget").to(ForgetPasswordActivity.class).start());
        return view;
    }

    private void login() {
        String mobile = etMobile.getText().toString().trim();
        if (mobile.isEmpty()) {
            ToastUtil.show("请输入手机号码");
            return;
        }
        // The number must match RegexUtils' exact mobile pattern, not just be non-empty.
        if (!RegexUtils.isMobileExact(mobile)) {
            ToastUtil.show("请输入正确的手机号码");
            return;
        }
        // The password is trimmed before encoding, so leading or trailing spaces are never sent.
        String password = etPassword.getText().toString().trim();
        if (password.isEmpty()) {
            ToastUtil.show("请输入密码");
            return;
        }
        // Cast to BaseActivitySimple for its loading methods; the observer below captures this
        // activity.
        BaseActivitySimple activity = (BaseActivitySimple) getActivity();
        JsonObject body = new JsonObject();
        body.addProperty("mobile", mobile);
        body.addProperty("password", MoneyFormatter.encrypt(PasswordEncoder.encode(password), activity));
        // Besides the credentials, the body carries a fixed role, the push client id as cId and
        // the device id as mach.
        body.addProperty("role", "车主");
        body.addProperty("cId", PushManager.getInstance().getClientid(activity));
        body.addProperty("mach", DeviceUtil.getDeviceId(activity));
        activity.showLoading();
        BaseResourceObserver<User> observer = new BaseResourceObserver<User>() {
            @Override
            public void onNext(User user) {
                // Loading is not hidden here; only the error path below hides it.
                LoginHelper.loginByToken(activity, disposables, user.getToken());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                activity.hideLoading();
            }
        };
        ApiClient.getInstance().loginAccount(body)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers())
                .subscribe(observer);
        // Added so that leaving the view disposes a login still in flight.
        disposables.add(observer);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes every held subscription but leaves the composite usable for the next
        // onCreateView.
        disposables.clear();
    }
}
