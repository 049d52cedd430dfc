/*
 * Full-screen dialog that lets the user pick a time on a 24-hour time picker. Both its cancel and
 * confirm buttons just cancel the dialog, and touching outside it does nothing.
 */
package com.syririo.linahu.aliowner.module.order.switchdriver.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.helpdesk.R;

public class SelectDriverWorkTimeDialog extends Dialog {
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSure)
    TextView tvSure;

    @BindView(R.id.timePicker)
    TimePicker timePicker;

    public SelectDriverWorkTimeDialog(Context context) {
        super(context,R.style.MyDialogStyle);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_select_driver_work_time_dialog);
        // Binding has to follow setContentView, because the views are looked up in the content
        // just set.
        ButterKnife.bind(this);

        this.setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);

        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height both match the parent, so the window fills the screen rather than
        // wrapping its layout.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        timePicker.setIs24HourView(true);

        tvCancel.setOnClickListener(view -> cancel());
        tvSure.setOnClickListener(view -> cancel());
    }
}
