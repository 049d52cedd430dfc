/*
 * Confirms the login password before turning on face or fingerprint login; the choice comes from
 * an Integer passed in when the activity starts (0 is face, any other value is fingerprint). The
 * button sends the encoded password to the login API. If it matches, type 0 starts
 * FaceDetectActivity and uploads the captured image when it returns, while other types show a
 * fingerprint dialog and listen through FingerprintManager2, which reports back through this
 * class's listener methods. Each success posts a MessageEvent and finishes. Network observers are
 * collected in one CompositeDisposable that onDestroy disposes, and onDestroy also cancels
 * fingerprint listening on API 23 and up.
 */
package com.syririo.linahu.aliowner.module.loginnew;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.baiduface.FaceDetectActivity;
import com.syririo.linahu.aliowner.baiduface.util.FaceImageUtils;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.fingerprint.core.FingerprintManager2;
import com.syririo.linahu.aliowner.fingerprint.dialog.FingerprintDialog;
import com.syririo.linahu.aliowner.fingerprint.util.FingerprintUtils;
import com.syririo.linahu.aliowner.data.prefs.SharedPrefsHelper;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.BitmapUtils;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.MoneyFormatter;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.PasswordEncoder;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.util.UserSession;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

public class InputLoginPasswordActivity extends BaseActivitySimple implements FingerprintManager2.FingerprintListener {

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.btn_next)
    Button btnNext;

    private FingerprintManager2 fingerprintManager;
    private FingerprintDialog fingerprintDialog;

    //登录类型，0,人脸，1指纹
    private int loginType;

    /**
     * Created in initView; uploadFace and loginWithPassword add to it, so both need initView to
     * have run first.
     */
    CompositeDisposable disposables;

    // 设置人脸, 指纹登录部分
    private String imagePath;
    /**
     * Holds the last decoded face image; onActivityResult recycles it before loading a new one.
     */
    private Bitmap faceBitmap;


    @RequiresApi(api = Build.VERSION_CODES.M)
    private void openFingerprintLogin() {
        Log.e("hagan", "openFingerprintLogin");
        fingerprintManager.reset();
        // The dialog is created once and reused, with its message and cancel listener set again on
        // each call.
        if (fingerprintDialog == null) {
            fingerprintDialog = new FingerprintDialog(this);
        }
        fingerprintDialog.setMessage("请验证指纹");
        // Cancelling the dialog calls fingerprintManager.cancel(), pairing with the startListening
        // call below.
        fingerprintDialog.setCancelListener(new FingerprintDialog.FingerprintDialogCancelListener() {
            @Override
            public void onCancel(View view) {
                fingerprintManager.cancel();
            }
        });
        fingerprintDialog.show();
        fingerprintManager.setMode(1);
        // Listening starts only after the dialog is shown, so the callbacks find it showing and
        // can update or dismiss it.
        fingerprintManager.startListening();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void saveFingerprintInfo() {
        // Called only from onAuthenticationSucceeded, after the dialog check passes.
        SharedPrefsHelper.getInstance().put("sp_local_fingerprint_info", FingerprintUtils.getFingerprintInfo(getApplicationContext()));
    }

    @Override
    public void onAuthenticationFail() {
        Log.e("hagan", "HomeActivity->onAuthenticationFail");
        // Only the dialog text changes; the dialog stays open for another attempt.
        showFingerprintMessage("指纹不匹配");
    }

    @Override
    public void onAuthenticationError(int helpCode, CharSequence helpString) {
        Log.e("hagan", "HomeActivity->onAuthenticationError-> errorCode:" + helpCode + ",errString:" + helpString);
        // Unlike fail and help, an error closes the dialog and shows the error text as a toast
        // instead.
        if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
            fingerprintDialog.dismiss();
        }
        ToastUtil.show(helpString.toString());
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        Log.e("hagan", "HomeActivity->onAuthenticationHelp-> helpCode:" + helpCode + ",helpString:" + helpString);
        showFingerprintMessage(helpString.toString());
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onAuthenticationSucceeded(String value) {
        Log.e("hagan", "HomeActivity->onAuthenticationSucceeded-> value:" + value);

        SharedPrefsHelper.getInstance().put("", UserSession.getUser().getMobile());

        // The success steps run only while the dialog is showing; a success callback arriving
        // after the dialog is gone does nothing further.
        if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
            fingerprintDialog.dismiss();
            Toast.makeText(this, "指纹登录已开启", Toast.LENGTH_SHORT).show();
            saveFingerprintInfo();
            // Tells subscribers that fingerprint login is now on, just before this screen closes.
            EventBus.getDefault().post(new MessageEvent("openFingerprintSuccess"));
            finish();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {

        ToolBarHelper.ToolBar config = ToolBarHelper.create(getWindow().getDecorView());
        config.setTitle("验证登录密码");
        config.setBackListener(view -> finish());

        disposables = new CompositeDisposable();

        // The starting intent must carry an Integer; a null result would throw on intValue().
        loginType = IntentHelper.from(this).get(Integer.class).intValue();

        // Runs for both login types, which is why onDestroy can cancel the manager without
        // checking loginType.
        initFingerprint();

        setListeners();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initFingerprint() {
        fingerprintManager = FingerprintManager2.getInstance();
        fingerprintManager.init(this);
        fingerprintManager.setListener(this);
    }

    public void setListeners() {
        btnNext.setOnClickListener(view -> {
            String password = etPassword.getText().toString().trim();
            // An empty password stops here, before any network call or loading indicator.
            if (password.isEmpty()) {
                ToastUtil.show("请输入登录密码");
                return;
            }
            loginWithPassword(password);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the face capture started with code 1000 and ending in RESULT_OK is handled; the
        // image is read from the temp file head_tmp.jpg, not from the result intent.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            //获取路径
            imagePath = FaceImageUtils.getTempPath(this, "head_tmp.jpg");
            //生成bitmap
            if (faceBitmap != null) {
                // Frees the previous bitmap's pixels before the field is replaced; the old object
                // is not used again.
                faceBitmap.recycle();
            }
            faceBitmap = FaceImageUtils.loadBitmap(this, imagePath);

            // The upload runs only if the file decodes; a null bitmap ends the flow with no
            // message.
            if (faceBitmap != null) {
                uploadFace(faceBitmap);
            }
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_login_password_new);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops the pending upload or login observers, so their callbacks cannot call
        // finish or UI methods after destruction.
        disposables.dispose();
        // Guarded because the fingerprint manager is set up through API 23-only code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager.cancel();
            fingerprintManager.setListener(null);
        }
    }

    private void showFingerprintMessage(String msg) {
        // Messages are dropped when the dialog is not showing, for example after an error has
        // dismissed it.
        if (fingerprintDialog != null && fingerprintDialog.isShowing()) {
            fingerprintDialog.setMessage(msg);
        }
    }

    public void uploadFace(Bitmap image) {
        showLoading();
        JsonObject params = new JsonObject();
        // The bitmap is sent as a Base64 string under "image", together with the session token.
        params.addProperty("image", BitmapUtils.toBase64(image));
        Observable observable = ApiClient.getService()
                .uploadFace(UserSession.getToken(), params)
                .compose(ResponseTransformer.handleResult())
                .compose(RxSchedulers.getInstance().applySchedulers());
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                hideLoading();
                ToastUtil.show("设置成功");
                EventBus.getDefault().post(new MessageEvent("registerFaceSuccess"));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // Runs the base observer's error handling first, then hides the loading indicator.
                super.onError(e);
                hideLoading();
            }
        };
        observable.subscribe(observer);
        // Adding the observer to disposables lets onDestroy cancel the request if it is still in
        // flight.
        Disposable subscribe = (Disposable) observer;
        disposables.add(subscribe);
    }

    public void loginWithPassword(String password) {
        try {
            showLoading();
            JsonObject params = new JsonObject();
            // The password goes through PasswordEncoder.encode and then MoneyFormatter.encrypt
            // with this context; the result is the only field in the request body.
            params.addProperty("password", MoneyFormatter.encrypt(PasswordEncoder.encode(password), this));
            Observable observable = ApiClient.getService().login(UserSession.getToken(), params)
                    .compose(ResponseTransformer.handleResult())
                    .compose(RxSchedulers.getInstance().applySchedulers());
            BaseResourceObserver<Boolean> observer = new BaseResourceObserver<Boolean>() {
                @RequiresApi(api = Build.VERSION_CODES.M)
                @Override
                public void onNext(Boolean aBoolean) {
                    hideLoading();
                    // True means the password matched; false only shows a toast and leaves the
                    // screen open for a retry.
                    if (aBoolean) {
                        if (loginType == 0) {
                            //设置人脸登录，先进行人脸采集
                            Intent intent = new Intent(InputLoginPasswordActivity.this, FaceDetectActivity.class);
                            // Request code 1000 must match the check in onActivityResult.
                            startActivityForResult(intent, 1000);
                        } else {
                            //开启指纹登录
                            InputLoginPasswordActivity.this.openFingerprintLogin();
                        }
                    } else {
                        ToastUtil.show("密码不正确，请重新输入");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    ApiException exception = (ApiException) e;
                    // A 401 logs the user out and closes this screen; any other error shows the
                    // message carried by the exception.
                    if (exception.getCode() == 401) {
                        OwnerHelper.logout();
                        finish();
                    } else {
                        ToastUtil.show(exception.getMsg());
                    }
                }
            };
            observable.subscribe(observer);
            Disposable subscribe = (Disposable) observer;
            disposables.add(subscribe);
        } catch (Exception e) {
            e.printStackTrace();
            hideLoading();
            ToastUtil.show(e.getMessage());
        }
    }
}
