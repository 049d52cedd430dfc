/*
 * Shows two caller-supplied strings in a full-window dialog with one button that cancels it.
 * setInfo and setReason only store the strings, and onCreate copies them into the bound TextViews,
 * so both setters must be called before the dialog is first shown.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.carowner.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syririo.linahu.aliowner.R;

public class DisagreeReasonDialog extends Dialog {
    @BindView(R.id.btn_sure)
    Button btnSure;

    String reason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    private String info;
    @BindView(R.id.tv_info)
    TextView tvInfo;

    public DisagreeReasonDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_disagree_info);
        ButterKnife.bind(this);
        // The strings are copied only once, here. Calling a setter after this point does not
        // update the views.
        tvInfo.setText(info);
        tvReason.setText(reason);
        setCanceledOnTouchOutside(true);
        Window win = this.getWindow();
        win.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = win.getAttributes();
        // Width and height both match the parent, so the dialog window spans the whole screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
        btnSure.setOnClickListener(v -> cancel());
    }
}
