/*
 * Dialog that asks for the date on which the hiring of a driver ends, offering dates from today up
 * to the driver's contract end, and passes the picked date text to a listener on confirm. Driver
 * info and the listener must be set before the dialog is first shown and confirmed, because
 * onCreate reads the driver's name and contract dates. The date text is filled only by the picker,
 * and confirm refuses while it is empty.
 */
package com.syririo.linahu.aliowner.module.driver.info.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.helpdesk.R;
import com.syririo.linahu.aliowner.bean.DriverInfo;
import com.syririo.linahu.aliowner.util.DateUtil;
import com.syririo.linahu.aliowner.util.ToastUtil;

import java.util.Calendar;

public class SelectFireDateDialog extends Dialog {
    /**
     * Must be an Activity; onCreate casts it so the picker can be built.
     */
    Context context;
    OnDateSelectListener listener;
    DriverInfo driverInfo;
    DatePicker datePicker;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    Activity activity;

    public SelectFireDateDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    public void setListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_fire_date);
        activity = (Activity) context;
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the width is stretched; the height keeps the window's default, unlike the other two
        // dialogs, which fill the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        tvCancel.setOnClickListener(view -> {
            dismiss();
        });

        datePicker = new DatePicker(activity);
        // setupDatePicker reads driverInfo, so setDriverInfo has to be called before the dialog is
        // shown.
        setupDatePicker(datePicker, tvDate);

        tvDate.setOnClickListener(view -> {
            datePicker.show();
        });
        // Both texts use the driver's name and throw if driverInfo was not set.
        tvDesc.setText("请选择您想与" + driverInfo.getName() + "解除聘用关系的日期：");
        tvRemark.setText("温馨提示：当天24：00，平台将自动为您与" + driverInfo.getName() + "解除聘用关系。");


        tvSure.setOnClickListener(view -> {
            String date = tvDate.getText().toString();
            if (date.isEmpty()) {
                ToastUtil.show("请选择日期");
                return;
            }
            // The dialog stays open after this call; the listener must be set beforehand and
            // decides when to close it.
            listener.onDateSelected(date);
        });
    }

    public void setDriverInfo(DriverInfo driverInfo) {
        this.driverInfo = driverInfo;
    }

    public void setupDatePicker(DatePicker picker, View v) {
        picker.setAnimationStyle(R.style.PopupBottomAnimation);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(context, 10f));

        Calendar cal = Calendar.getInstance();

        cal.setTime(DateUtil.parseDate(driverInfo.getContractBegin(),"yyyy-MM-dd"));

        // The latest selectable date is the driver's contract end, parsed as yyyy-MM-dd, with the
        // month shifted by +1 as in the other pickers.
        Calendar ce = Calendar.getInstance();
        ce.setTime(DateUtil.parseDate(driverInfo.getContractEnd(),"yyyy-MM-dd"));

        picker.setRangeEnd(DateUtil.getYear(ce), DateUtil.getMonth(ce) + 1, DateUtil.getDay(ce));

        Calendar curCal = Calendar.getInstance();
        // The earliest selectable date is today, so past dates within the contract cannot be
        // chosen.
        picker.setRangeStart(DateUtil.getYear(curCal), DateUtil.getMonth(curCal) + 1, DateUtil.getDay(curCal));

        picker.setResetWhileWheel(false);
        picker.setLabelTextColor(context.getResources().getColor(R.color.color_main));
        picker.setSubmitTextColor(context.getResources().getColor(R.color.color_main));
        picker.setTextColor(context.getResources().getColor(R.color.color_main));
        picker.setCancelTextColor(context.getResources().getColor(R.color.color_main));
        picker.setDividerColor(context.getResources().getColor(R.color.color_main));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // No range check is needed here, because the picker's range already limits the
                // choice to today through the contract end.
                tvDate.setText(year + "-" + month + "-" + day);

            }
        });

    }

    /**
     * Receives the picked date text when confirm is tapped.
     */
    public interface OnDateSelectListener {
        void onDateSelected(String date);
    }
}
