/*
 * Lets the user pick a payment date in a centered dialog: tapping the date field opens a wheel
 * date picker whose first selectable day is the day after a date given through setDate. The picked
 * date is written into the field as year-month-day, and confirm passes that text to the listener
 * and closes, or shows a prompt if nothing was picked. setDate has to be called before the dialog
 * is first shown, since onCreate builds the picker from it.
 */
package com.syririo.linahu.aliowner.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.helpdesk.R;
import com.syririo.linahu.aliowner.util.DateUtil;
import com.syririo.linahu.aliowner.util.PickerHelper;

import java.util.Calendar;
import java.util.Date;

public class SelectPaymentDateDialog extends Dialog {
    public interface DateSelectListener {
        void onDateSelected(String date);
    }

    private Activity activity;
    @BindView(R.id.etPaymentDate)
    EditText etPaymentDate;
    private DatePicker datePicker;
    private String date;
    private DateSelectListener listener;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSure)
    TextView tvSure;

    /**
     * The context is cast to Activity because the picker needs one, so passing any other context
     * throws a ClassCastException.
     */
    public SelectPaymentDateDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        this.activity = ((Activity)context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_select_payment_date);
        ButterKnife.bind(this);
        this.setCanceledOnTouchOutside(true);
        Window window = this.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -1;
        attributes.height = -1;
        window.setAttributes(attributes);
        window.setGravity(17);
        // The picker is built only here, once, from the date stored at this moment.
        this.initDatePicker();
        this.etPaymentDate.setOnClickListener(view -> this.datePicker.show());
        this.tvCancel.setOnClickListener(view -> this.dismiss());
        // Confirm reads the field text, not the picker, so any non-empty text in the field is
        // accepted as the date.
        this.tvSure.setOnClickListener(view -> {
            String selectedDate = this.etPaymentDate.getText().toString().trim();
            if(selectedDate.isEmpty()) {
                ToastUtils.showShort("请选择还款日期");
            }
            else {
                // Dismisses before calling the listener, which must already be set.
                this.dismiss();
                this.listener.onDateSelected(selectedDate);
            }
        });
    }

    /**
     * Configures the picker's look, sets a fixed upper bound of day 31 of month 12 of year 2100,
     * and derives the lower bound from the stored date.
     */
    public void initDatePicker() {
        this.datePicker = new DatePicker(this.activity);
        this.datePicker.setAnimationStyle(R.style.PopupBottomAnimation);
        this.datePicker.setUseWeight(true);
        this.datePicker.setTopPadding(ConvertUtils.toPx(this.getContext(), 10f));
        this.datePicker.setRangeEnd(2100, 12, 0x1F);
        // The stored date must follow the yyyy-MM-dd pattern.
        Date parsedDate = DateUtil.parseDate(this.date, "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsedDate);
        // selection starts on the day after the given date
        calendar.add(5, 1);
        // Calendar field 1 is the year and field 5 the day of month; field 2 is the zero-based
        // month, hence the +1. Adding a day to the last day of a month rolls over into the 1st of
        // the next month before these are read.
        this.datePicker.setRangeStart(calendar.get(1), calendar.get(2) + 1, calendar.get(5));
        this.datePicker.setResetWhileWheel(false);
        PickerHelper.setPickerStyle(this.datePicker, this.getContext());
        this.datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The parts are joined with hyphens exactly as the picker passes them.
                SelectPaymentDateDialog.this.etPaymentDate.setText(year + "-" + month + "-" + day);
            }
        });
    }

    /**
     * Must be called before the dialog is first shown.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }
}
