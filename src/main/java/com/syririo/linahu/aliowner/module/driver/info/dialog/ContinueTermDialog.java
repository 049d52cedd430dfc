/*
 * Dialog that lets the user pick a new end date for a term that starts on a given date, and passes
 * the chosen end date to a listener on confirm. The caller must set the start date (yyyy-MM-dd)
 * and the listener before the dialog is first shown, because onCreate displays the start date and
 * builds both date pickers from it. The end picker opens from the end-date text, offers dates from
 * six months after the start onward, and fills the end-date text only when the pick falls after
 * the start. Confirm needs a non-empty end date and leaves the dialog open.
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
import com.syririo.linahu.aliowner.util.DateUtil;
import com.syririo.linahu.aliowner.util.ToastUtil;

import java.util.Calendar;

public class ContinueTermDialog extends Dialog {

    /**
     * Must be an Activity; onCreate casts it so the pickers can be built.
     */
    Context context;

    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSure)
    TextView tvSure;
    /**
     * Read both for display and by setupDatePicker, which parses it as yyyy-MM-dd, so it has to be
     * set in that format before onCreate runs.
     */
    String startDate;
    @BindView(R.id.tvStartDate)
    TextView tvStartDate;
    @BindView(R.id.tvEndDate)
    TextView tvEndDate;

    OnSureListener listener;
    Activity activity;

    DatePicker startPicker, endPicker;

    public ContinueTermDialog(Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    /**
     * Must be called before confirm is tapped, since onSure is called without a null check.
     */
    public void setListener(OnSureListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_continue_term);
        // Throws ClassCastException if the dialog was built with a context that is not an
        // Activity.
        activity = (Activity) context;
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is stretched to fill the screen in both directions.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        tvCancel.setOnClickListener(view -> {
            dismiss();
        });

        // Only the end date is checked here; the start date comes from the caller and is not
        // validated again.
        tvSure.setOnClickListener(view -> {
            String d = tvEndDate.getText().toString();
            if (d.isEmpty()) {
                ToastUtil.show("请选择结束日期");
                return;
            }
            // The dialog stays open after this call; closing it is left to the listener.
            listener.onSure(d);

        });

        startPicker = new DatePicker(activity);
        endPicker = new DatePicker(activity);
        setupDatePicker(startPicker, tvStartDate);
        setupDatePicker(endPicker, tvEndDate);

        tvStartDate.setText(startDate);
        tvEndDate.setOnClickListener(view -> {
            endPicker.show();
        });
    }

    /**
     * Call before the dialog is shown: onCreate and both calls to setupDatePicker read this value.
     */
    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Sets up one picker; v is captured by the pick callback to tell which text view the result
     * belongs to. Both pickers get the same range, starting six months after startDate.
     */
    public void setupDatePicker(DatePicker picker, View v) {
        picker.setAnimationStyle(R.style.PopupBottomAnimation);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(context, 10f));

        // The earliest allowed end date is six months after the start. Calendar.add keeps the day
        // where it can and otherwise clamps it, so a start on day 31 of month 8 gives the last day
        // of month 2.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtil.parseDate(startDate, "yyyy-MM-dd"));
        calendar.add(Calendar.MONTH, 6);

        // Fixed latest date the picker offers.
        picker.setRangeEnd(2100, 3, 14);
        // getMonth is paired with +1 here, as in the other dialogs, to give the month number the
        // picker takes; the same date is preselected so the picker opens at the earliest choice.
        picker.setRangeStart(DateUtil.getYear(calendar), DateUtil.getMonth(calendar) + 1, DateUtil.getDay(calendar));
        picker.setSelectedItem(DateUtil.getYear(calendar), DateUtil.getMonth(calendar) + 1, DateUtil.getDay(calendar));
        picker.setResetWhileWheel(false);
        picker.setLabelTextColor(context.getResources().getColor(R.color.color_main));
        picker.setSubmitTextColor(context.getResources().getColor(R.color.color_main));
        picker.setTextColor(context.getResources().getColor(R.color.color_main));
        picker.setCancelTextColor(context.getResources().getColor(R.color.color_main));
        picker.setDividerColor(context.getResources().getColor(R.color.color_main));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (v.getId() == R.id.tvStartDate) {
                    String endTime = tvEndDate.getText().toString().trim();
                    String startTime = tvStartDate.getText().toString().trim();
                    if (!endTime.isEmpty()) {
                        if (DateUtil.compareDate(startTime, endTime, "yyyy-MM-dd") == -1) {
                            tvStartDate.setText(startTime);
                        } else {
                            ToastUtil.show(getContext().getResources().getString(R.string.end_date_after_start));
                        }
                    } else {
                        tvStartDate.setText(startTime);
                    }

                } else if (v.getId() == R.id.tvEndDate) {
                    String startTime = tvStartDate.getText().toString().trim();
                    // The picker's year, month and day strings are joined in yyyy-MM-dd order so
                    // compareDate can parse them with that pattern.
                    String endTime = year + "-" + month + "-" + day;
                    //如果开始日期小于当前选的结束日期，才可以让结束时间显示,否则不改变
                    if (DateUtil.compareDate(startTime, endTime, "yyyy-MM-dd") == -1) {
                        tvEndDate.setText(endTime);
                    } else {
                        ToastUtil.show(getContext().getResources().getString(R.string.end_date_after_start));
                    }
                }
            }
        });

    }

    /**
     * Receives the end-date text exactly as shown in the dialog when confirm is tapped.
     */
    public interface OnSureListener {
        void onSure(String endDate);
    }
}
