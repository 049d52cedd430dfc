package com.syririo.linahu.aliowner.module.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.kelly.captcha.SwipeCaptchaView;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.network.ApiClient;
import com.syririo.linahu.aliowner.network.BaseResourceObserver;
import com.syririo.linahu.aliowner.network.response.ResponseTransformer;
import com.syririo.linahu.aliowner.network.scheduler.RxSchedulers;
import com.syririo.linahu.aliowner.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Slider check before an SMS code is sent. The launching extras carry "mobile" and "type" (the
 * code's purpose: 0 register, 1 login check, 3 reset password). When the block is slid into the
 * gap, the code is requested for that mobile and type; once it is sent the screen closes with
 * RESULT_OK and "isOk" true, and the caller starts its countdown. A miss puts the block back.
 */
public class SwipeCaptchaActivity extends BaseActivitySimple {

    private SwipeCaptchaView swipeCaptchaView;
    private SeekBar seekBar;
    private String mobile;
    private int type;
    private CompositeDisposable disposables;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swipe_captcha);
        initView();
    }

    public void initView() {
        // getExtras() is null when the activity is started without extras, and the reads below
        // then throw, so callers must pass them. A missing "type" reads as 0, the register
        // purpose.
        Bundle bundle = getIntent().getExtras();
        mobile = bundle.getString("mobile");
        type = bundle.getInt("type");
        disposables = new CompositeDisposable();

        swipeCaptchaView = findViewById(R.id.swipe_captcha_view);
        seekBar = findViewById(R.id.seek_bar);
        ImageView btnChange = findViewById(R.id.btn_change);
        ImageView ivClose = findViewById(R.id.iv_close);

        ivClose.setOnClickListener(v -> finish());
        // A new picture puts the slider back to zero, since its old position belongs to the
        // previous gap.
        btnChange.setOnClickListener(v -> {
            swipeCaptchaView.createCaptcha();
            seekBar.setProgress(0);
        });

        swipeCaptchaView.setOnCaptchaMatchCallback(new SwipeCaptchaView.OnCaptchaMatchCallback() {
            @Override
            public void matchSuccess(SwipeCaptchaView view) {
                // The slider is locked so no second match or second request starts while the code
                // is being sent; only onError unlocks it.
                seekBar.setEnabled(false);
                sendCode();
            }

            @Override
            public void matchFailed(SwipeCaptchaView view) {
                ToastUtil.show("验证失败，请重新拖动滑块");
                // Block and slider both go back to the start, so the next drag begins from zero.
                view.resetCaptcha();
                seekBar.setProgress(0);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is handed over one to one as the block's offset, which is why the
                // maximum is set to the captcha's own range.
                swipeCaptchaView.setCurrentSwipeValue(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The slider's range follows the picture's width, known only once it is laid out.
                seekBar.setMax(swipeCaptchaView.getMaxSwipeValue());
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The match is judged only when the finger lifts, not during the drag.
                swipeCaptchaView.matchCaptcha();
            }
        });
    }

    /**
     * Asks the server to send the SMS code (no token: the user may not be logged in yet).
     */
    private void sendCode() {
        // Body {mobile, type}, sent without a token.
        JsonObject params = new JsonObject();
        params.addProperty("mobile", mobile);
        params.addProperty("type", type);
        showLoading();
        BaseResourceObserver<String> observer = new BaseResourceObserver<String>() {
            @Override
            public void onNext(String s) {
                hideLoading();
                ToastUtil.show("验证码已发送");
                Intent data = new Intent();
                data.putExtra("isOk", true);
                setResult(Activity.RESULT_OK, data);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                hideLoading();
                // The slide has to be done again before another try.
                swipeCaptchaView.createCaptcha();
                seekBar.setProgress(0);
                seekBar.setEnabled(true);
            }
        };
        // The observer goes into disposables so onDestroy stops a reply that arrives after the
        // screen has closed.
        ApiClient.getApi().getCaptcha(params)
                .compose(ResponseTransformer.<String>handleResult())
                .compose(RxSchedulers.getInstance().<String>applySchedulers())
                .subscribe(observer);
        disposables.add(observer);
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
