/*
 * Collects the user's mobile number as the first login step. The next button trims and checks the
 * input, then opens SelectLoginWayActivity with the number and an ACCOUNTTYPE of 0, and closes
 * this screen. The register link opens RegisterNextActivity and keeps this screen open. While the
 * activity lives, it is registered on the default EventBus, and it finishes itself when a
 * "refresh" MessageEvent arrives.
 */
package com.syririo.linahu.aliowner.module.loginnew;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.event.MessageEvent;
import com.syririo.linahu.aliowner.module.login.RegisterNextActivity;
import com.syririo.linahu.aliowner.module.loginnew.selectLoginway.SelectLoginWayActivity;
import com.syririo.linahu.aliowner.util.IntentHelper;
import com.syririo.linahu.aliowner.util.ToastUtil;
import com.syririo.linahu.aliowner.util.ToolBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InputLoginAccountActivity extends BaseActivitySimple {

    @BindView(R.id.et_mobile)
    EditText etMobile;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.tv_register)
    TextView tvRegister;

    /**
     * Must run after ButterKnife.bind, because setListeners uses the bound views; onCreate keeps
     * that order.
     */
    public void initView() {
        ToolBarHelper.ToolBar config = ToolBarHelper.create(getWindow().getDecorView());
        config.setTitle("登录");
        config.setBackListener(view -> finish());

        // Paired with the unregister in onDestroy; initView runs once per onCreate, so
        // registration stays balanced.
        EventBus.getDefault().register(this);

        setListeners();
    }

    public void setListeners() {
        btnNext.setOnClickListener(view -> {
            String mobile = etMobile.getText().toString().trim();
            // The empty check comes before the format check so each case gets its own toast; for
            // example, "   " trims to empty and never reaches RegexUtils.
            if (mobile.isEmpty()) {
                ToastUtil.show("请输入手机号码");
                return;
            }
            if (!RegexUtils.isMobileExact(mobile)) {
                ToastUtil.show("请输入正确的手机号码");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("ACCOUNTTYPE", 0);
            bundle.putString("mobile", mobile);
            ActivityUtils.startActivity(bundle, SelectLoginWayActivity.class);
            // Finishing here means pressing back on the next screen does not return to this one.
            finish();
        });

        tvRegister.setOnClickListener(view -> {
            // This activity is not finished here, so back from registration returns to this
            // screen.
            IntentHelper helper = IntentHelper.from(this);
            helper.to(RegisterNextActivity.class);
            helper.start();
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_login_account_new);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so finish() can be called directly; any message other than
     * "refresh" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        //刷新
        if (event.getMessage().equals("refresh")) {
            finish();
        }
    }
}
