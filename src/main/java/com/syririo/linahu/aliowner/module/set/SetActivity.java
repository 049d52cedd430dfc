/*
 * Settings screen for the signed-in user. It shows the cache size and app version, opens the
 * password-change, feedback, about and privacy pages, and drives face login, fingerprint login,
 * logout and account deletion. Every server call follows one pattern: show the loader, compose the
 * API observable with result handling and schedulers, and add the observer to a
 * CompositeDisposable that onDestroy disposes. Turning face or fingerprint login on never flips
 * its switch directly; the switch follows a server reply or an EventBus message. initView must run
 * before any listener fires, since it creates the disposables, the cache dialog and the EventBus
 * registration.
 */
package com.syririo.linahu.aliowner.module.set;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.hyphenate.chat.ChatClient;
import com.syririo.linahu.aliowner.AppConfig;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.bean.IsOpenFace;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.data.prefs.SharedPrefsHelper;
import com.syririo.linahu.aliowner.module.login.ForgetPasswordActivity;
import com.syririo.linahu.aliowner.module.loginnew.InputLoginPasswordActivity;
import com.syririo.linahu.aliowner.module.webview.WebViewActivity;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.PasswordEncoder;
import com.syririo.linahu.aliowner.util.ChatHelper;
import com.syririo.linahu.aliowner.util.CacheUtil;
import com.syririo.linahu.aliowner.util.DeviceUtil;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.UserSession;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetActivity extends BaseActivitySimple {

    @BindView(R.id.cl_modifypwd)
    ConstraintLayout cl_modifypwd;

    @BindView(R.id.cl_feedback)
    ConstraintLayout cl_feedback;

    @BindView(R.id.cl_aboutus)
    ConstraintLayout cl_aboutus;

    @BindView(R.id.cl_clear)
    ConstraintLayout cl_clear;

    @BindView(R.id.cl_private)
    ConstraintLayout cl_private;

    @BindView(R.id.tv_loginOut)
    TextView tvLoginOut;

    @BindView(R.id.tv_cache)
    TextView tvCache;

    @BindView(R.id.switch1)
    Switch switchBtn;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.ll_face)
    LinearLayout llFace;

    @BindView(R.id.ll_finger)
    LinearLayout llFinger;

    @BindView(R.id.switch1_f)
    Switch switchBtnFace;

    @BindView(R.id.switch1_finger)
    Switch switchBtnFinger;

    @BindView(R.id.cl_delete_account)
    ConstraintLayout cl_delete_account;

    /**
     * Created first in initView because refreshLoginViews may start a face-state request that adds
     * to it straight away.
     */
    private CompositeDisposable disposables;

    /**
     * One dialog is reused for every cache-clearing prompt; account deletion builds its own dialog
     * instead.
     */
    ConfirmDialog confirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        disposables = new CompositeDisposable();
        ToolBarHelper.ToolBar toolBar = ToolBarHelper.create(getWindow().getDecorView());
        toolBar.setTitle("设置");
        toolBar.setBackListener(view -> finish());

        // Registered here and unregistered in onDestroy, so onEvent receives messages only while
        // this screen exists.
        EventBus.getDefault().register(this);
        refreshLoginViews();
        bindListeners();

        // The size is measured from the app's cache directory. If measuring throws, the trace is
        // printed and the label keeps its layout text.
        File file = new File(getCacheDir().getPath());
        try {
            tvCache.setText(CacheUtil.getCacheSize(file));
        } catch (Exception e) {
            e.printStackTrace();
        }

        confirmDialog = new ConfirmDialog(this, "确定", "取消", false);
        confirmDialog.setTitle("是否清空本地缓存缓存数据?(主要包括图片)");
        // Only the confirm button clears the cache. Afterwards the label is set to a fixed zero
        // value rather than measuring the directory again.
        confirmDialog.setListener(view -> {
            if (view.getId() == R.id.tv_sure) {
                CacheUtil.clearCache(getApplicationContext());
                tvCache.setText("0.0KB");
            }
        });

        tvVersion.setText(MoneyFormatter.getVersionName(this));
        // The fingerprint switch starts on only when a user is signed in and the saved account
        // entry equals that user's mobile number; with no user it starts off.
        String savedAccount = SharedPrefsHelper.getInstance().getString("", "");

        switchBtnFinger.setChecked(UserSession.getUser() != null && savedAccount.equals(UserSession.getUser().getMobile()));
    }

    /**
     * Runs on the main thread because both branches touch switches. "registerFaceSuccess" asks the
     * server for the face state again, while "openFingerprintSuccess" turns the fingerprint switch
     * on directly without any server call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage().equals("registerFaceSuccess")) {
            refreshFaceState();
        } else if (messageEvent.getMessage().equals("openFingerprintSuccess")) {
            switchBtnFinger.setChecked(true);
        }
    }

    /**
     * The face switch is set on for any non-zero face_state and off for 0. The request is keyed by
     * the user's mobile number and this device's id, not by the token.
     */
    public void refreshFaceState() {
        showLoading();
        Observable<IsOpenFace> observable = ApiClient.getApi().isOpenFace(UserSession.getUser().getMobile(), DeviceUtil.getDeviceId(this))
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<IsOpenFace> observer = new BaseResourceObserver<IsOpenFace>() {
            @Override
            public void onNext(IsOpenFace isOpenFace) {
                hideLoading();
                switchBtnFace.setChecked(isOpenFace.getFace_state() != 0);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        };
        observable.subscribe(observer);
        disposables.add(observer);
    }

    @Override
    protected void onDestroy() {
        // Unregistering from EventBus and disposing both happen here, so no later event or pending
        // reply reaches the switches.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        disposables.dispose();
    }

    public void bindListeners() {

        cl_modifypwd.setOnClickListener(view -> {
            // ForgetPasswordActivity is reused for this row and launched with the "modify" extra.
            IntentHelper.from(this).put("modify").to(ForgetPasswordActivity.class).start();
        });

        cl_feedback.setOnClickListener(view -> {
            IntentHelper.from(this).to(FeedBackActivity.class).start();
        });

        tvLoginOut.setOnClickListener(view -> {
            logout();
        });

        cl_clear.setOnClickListener(view -> {
            confirmDialog.show();
        });

        cl_aboutus.setOnClickListener(view -> {
            // The page opens with "title" and "link" extras; the privacy row below builds the same
            // bundle with its own values.
            Intent intent = new Intent(this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", "关于我们");
            bundle.putString("link", AppConfig.aboutUsUrl);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked is stored in the session as 1 and unchecked as 0. This screen never sets
                // the switch's starting position from the session.
                if (b)
                    UserSession.setSwitchState(1);
                else
                    UserSession.setSwitchState(0);
            }
        });


        llFace.setOnClickListener(view -> {
            // When face login is on, a tap turns it off on the server. When it is off, the user
            // goes to InputLoginPasswordActivity with extra 0, and the switch waits for
            // "registerFaceSuccess".
            if (switchBtnFace.isChecked()) {
                disableFace();
            } else {
                IntentHelper.from(this)
                        .put(0)
                        .to(InputLoginPasswordActivity.class)
                        .start();
            }
        });

        llFinger.setOnClickListener(view -> {
            // Turning fingerprint login off is local only: the saved account entry is cleared and
            // the switch is unchecked, with no server call.
            if (switchBtnFinger.isChecked()) {
                SharedPrefsHelper.getInstance().putString("", "");
                switchBtnFinger.setChecked(false);
            } else {
                // On the first enabling, while "sp_a_p" has never been written, the user's mobile
                // number is stored under "sp_account" and its encoded form under "sp_a_p". Later
                // taps keep the existing values. The device checks run in either case.
                if (UserSession.getUser() != null && SharedPrefsHelper.getInstance().get("sp_a_p")==null) {
                    StringBuffer stringBuffer = new StringBuffer();
                    SharedPrefsHelper.getInstance().putString("sp_account", UserSession.getUser().getMobile());
                    SharedPrefsHelper.getInstance().putString("sp_a_p", PasswordEncoder.encode(stringBuffer.append(UserSession.getUser().getMobile()).toString()));
                }
                checkFingerprint();

            }
        });

        cl_delete_account.setOnClickListener(view -> {
            // A fresh dialog is built on each tap, and deleteAccount runs only when its confirm
            // button is pressed.
            ConfirmDialog confirmDialog = new ConfirmDialog(this, "确定", "取消", false);
            confirmDialog.setTitle("您确定要注销您的账号吗？");
            confirmDialog.setListener(view1 -> {
                if (view1.getId() == R.id.tv_sure) {
                    deleteAccount();
                }
            });
            confirmDialog.show();
        });

        cl_private.setOnClickListener(view -> {
            Intent intent = new Intent(this, WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("title", "隐私声明");
            bundle.putString("link", AppConfig.privacyUrl);
            intent.putExtras(bundle);
            startActivity(intent);
        });
    }

    /**
     * Stops at the first failed check and shows a toast: API level below 23, no sensor, no secure
     * lock screen, or no enrolled fingerprint. The API level check must come first because
     * FingerprintManager and FINGERPRINT_SERVICE exist only from API 23. enableFingerprint runs
     * only when all checks pass.
     */
    public void checkFingerprint() {
        if (Build.VERSION.SDK_INT < 23) {
            ToastUtil.show("当前设备不支持指纹登录");
            return;
        }

        FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
        if (!fingerprintManager.isHardwareDetected()) {
            ToastUtil.show("当前设备不支持指纹登录");
            return;
        }

        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        if (!keyguardManager.isKeyguardSecure()) {
            ToastUtil.show("当前设备不处于安全保护中（没有设置屏幕锁），无法开启指纹登录。");
            return;
        }

        if (!fingerprintManager.hasEnrolledFingerprints()) {
            ToastUtil.show("当前设备中没有已经注册的指纹，无法开启指纹登录。");
            return;
        }
        enableFingerprint();
    }

    /**
     * With no saved account, the password screen opens at once with extra 1. Otherwise a dialog
     * first warns that another account's fingerprint login will be turned off, and only its
     * confirm button continues. The switch itself is checked later by the "openFingerprintSuccess"
     * event.
     */
    public void enableFingerprint(){
        String oldAccount = SharedPrefsHelper.getInstance().getString("","");
        if (oldAccount.isEmpty()) {
                IntentHelper.from(this).put(1)
                        .to(InputLoginPasswordActivity.class)
                        .start();
            } else {
                ConfirmDialog confirmDialog = new ConfirmDialog(this, "确定", "取消", false);
                confirmDialog.setTitle("该设备已设置其他账户的指纹登录，如继续操作将会关闭其他账户的指纹登录");
                confirmDialog.setListener(view -> {
                    if(view.getId()==R.id.tv_sure){
                    IntentHelper.from(this).put(1)
                            .to(InputLoginPasswordActivity.class)
                            .start();}
                });
                confirmDialog.show();
            }
        }

    /**
     * The password-change row and the logout button are shown only when a session token exists;
     * with a session, the face-login switch is also read from the server.
     */
    public void refreshLoginViews() {
        if (UserSession.getToken() != null) {
            cl_modifypwd.setVisibility(View.VISIBLE);
            tvLoginOut.setVisibility(View.VISIBLE);
            refreshFaceState();
        } else {
            cl_modifypwd.setVisibility(View.GONE);
            tvLoginOut.setVisibility(View.GONE);
        }
    }



    /**
     * Sends state 0 with the token. The face switch is unchecked only after the server accepts, so
     * after a failure it still shows on.
     */
    public void disableFace() {
        JsonObject params = new JsonObject();
        params.addProperty("state", 0);
        showLoading();
        Observable<String> observable = ApiClient.getApi().updateFaceState(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());

        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                hideLoading();
                switchBtnFace.setChecked(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        };
        observable.subscribe(observer);
        disposables.add(observer);
    }

    public void deleteAccount() {
        showLoading();
        Observable<String> observable = ApiClient.getApi().deleteAccount(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                // On success the token is cleared, a "logout" message is posted, the chat client
                // is logged out if it had a login, and the screen closes. The stored user object
                // is left as it is.
                hideLoading();
                UserSession.setToken(null);
                EventBus.getDefault().post(new MessageEvent("logout"));
                Log.d("logout", "" + ChatClient.getInstance().isLoggedInBefore());
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    ChatHelper.logout();
                }
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
            }
        };
        observable.subscribe(observer);
        disposables.add(observer);
    }


    public void logout() {
        showLoading();
        Observable<String> observable = ApiClient.getApi().logout(UserSession.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                // Uses the same teardown as the success path of deleteAccount.
                hideLoading();
                UserSession.setToken(null);
                EventBus.getDefault().post(new MessageEvent("logout"));
                if (ChatClient.getInstance().isLoggedInBefore()) {
                    ChatHelper.logout();
                }
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the other requests, this one does not call the base error handling. The
                // error is read as an ApiException, and its code decides the outcome.
                hideLoading();
                ApiException ex = (ApiException) e;
                // An expired session is treated as a completed logout
                if (ex.getCode() == 401) {
                    UserSession.setToken(null);
                    // The 401 path also clears the stored user, which the success path does not.
                    UserSession.setUser(null);
                    EventBus.getDefault().post(new MessageEvent("logout"));
                    if (ChatClient.getInstance().isLoggedInBefore()) {
                        ChatHelper.logout();
                    }
                    finish();
                }else{
                    // Any other code shows the server's message and keeps the screen open with the
                    // session still set.
                    ToastUtil.show(ex.getMsg());
                }
            }
        };
        observable.subscribe(observer);
        disposables.add(observer);
    }
}
