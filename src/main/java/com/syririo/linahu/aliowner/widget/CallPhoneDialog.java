/*
 * Full-window dialog that shows a phone number and, on confirm, asks OwnerHelper to call it and
 * then closes. setPhone must be called before the dialog is first shown, because onCreate copies
 * phone into tvInfo only once.
 */
package com.syririo.linahu.aliowner.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.helpdesk.R;
import com.syririo.linahu.aliowner.util.OwnerHelper;

public class CallPhoneDialog extends Dialog {
    private Context context;

    @BindView(R.id.tv_info)
    TextView tvInfo;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Number shown and dialed; read only in onCreate and the confirm handler.
     */
    String phone;


    /**
     * context must be an Activity, since the confirm handler casts it.
     */
    public CallPhoneDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip_call_phone);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        window.setGravity(Gravity.CENTER);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        tvInfo.setText(phone);
        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        tvSure.setOnClickListener(v -> {
           OwnerHelper.callPhone((Activity) context,phone);
           dismiss();
        });

    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
