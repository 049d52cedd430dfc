/*
 * Shows a customer service screen with two entries: tapping the online entry passes this activity
 * to OwnerHelper.openCustomerService, and tapping the phone entry opens a CallPhoneDialog preset
 * with a fixed number.
 */
package com.syririo.linahu.aliowner.module.customerservice;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.base.BaseActivitySimple;
import com.syririo.linahu.aliowner.util.OwnerHelper;
import com.syririo.linahu.aliowner.util.ToolBarHelper;
import com.syririo.linahu.aliowner.widget.CallPhoneDialog;

public class MyCustomerServiceActivity extends BaseActivitySimple{
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_online_service)
    LinearLayout llOnlineService;

    public void initView() {
        ToolBarHelper.ToolBar mToolBar = ToolBarHelper.create(getWindow().getDecorView());
        mToolBar.setTitle("我的客服");
        mToolBar.setBackListener(v-> finish());
        initListeners();
    }

    public void initListeners() {
        llOnlineService.setOnClickListener(v-> OwnerHelper.openCustomerService(MyCustomerServiceActivity.this));
        llPhone.setOnClickListener(v->{
            // Each tap builds a new dialog, so no dialog state carries over between taps.
            CallPhoneDialog dialog = new CallPhoneDialog(MyCustomerServiceActivity.this);
            dialog.setPhone("4000000000");
            dialog.show();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_customer_service);
        // Binding must come before initView, because initListeners sets listeners on llPhone and
        // llOnlineService, which stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        initView();

    }
}
