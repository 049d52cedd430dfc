/*
 * Full-screen dialog that shows a date-time string, lets the user replace it by typing or with a
 * wheel time picker, and gives the trimmed text to an OnRefundDateListener on confirm. Callers set
 * the order, the date or section begin, and the listener before the first show, because onCreate
 * reads them to fill the field, wire the buttons and build the picker. The picker accepts times
 * from a start, taken from the order's work time or the section begin, up to the moment it was
 * built.
 */
package com.syririo.linahu.aliowner.module.main.fragment.order.carowner.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.Order;
import com.syririo.linahu.aliowner.util.DateUtil;

import java.util.Calendar;
import java.util.Date;

public class AgreeRefundDialogNew extends Dialog {

    @BindView(R.id.et_date)
    EditText etDate;
    @BindView(R.id.tv_modify_date)
    TextView tvModifyDate;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Read only in initTimePicker, which dereferences it, so it must be set before the first show.
     */
    Order order;
    String date;
    /**
     * Set by onDateChanged; it wins over date for the initial text and is the picker's lower bound
     * when the hire type is not 0.
     */
    String sectionBegin;
    private Context context;
    private TimePickerView timePicker;
    /**
     * Called by the confirm button, so it must be set before the user can tap it.
     */
    OnRefundDateListener listener;

    public AgreeRefundDialogNew(Context context) {
        super(context, com.hyphenate.helpdesk.R.style.MyDialogStyle);
        this.context = context;
        Activity activity = ((Activity) context);
    }

    /**
     * Android runs this once, on the first show, so setters called afterwards reach neither the
     * field nor the picker.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agree_refund_new);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width and height are MATCH_PARENT, so the dialog window fills the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        // Shows the begin time given through onDateChanged, else the date given through setDate.
        etDate.setText(sectionBegin != null ? sectionBegin : date);
        tvModifyDate.setOnClickListener(v -> {
            timePicker.show();
        });
        // dismiss comes first, but the field keeps its text, so the value read afterwards is still
        // what the user last saw.
        tvSure.setOnClickListener(v -> {
            dismiss();
            String newDate = etDate.getText().toString().trim();
            listener.onDateConfirmed(newDate);
        });
        // Must follow setContentView, because the picker attaches to this window's content view.
        initTimePicker();
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setListener(OnRefundDateListener listener) {
        this.listener = listener;
    }

    private void initTimePicker() {
        // Both start as now; endDate stays the build time, so a dialog left open keeps that upper
        // bound.
        Calendar endDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Hire type 0 starts at the work date plus the morning begin time, or the afternoon time
        // if there is no morning time; for example, "2020-05-01" and "08:30" give the start
        // "2020-05-01 08:30". Any other type starts at the begin time given through onDateChanged.
        if (order.getHireType() == 0) {
            String beginTime =
                    order.getWorkTime().getData().getAmBegin() != null ?
                            order.getWorkTime().getData().getAmBegin() :
                            order.getWorkTime().getData().getPmBegin();
            startDate.setTime(DateUtil.parseDate(order.getWorkTime().getData().getDate() + " " +
                    beginTime, "yyyy-MM-dd HH:mm"));
        } else {
            startDate.setTime(DateUtil.parseDate(sectionBegin, "yyyy-MM-dd HH:mm"));
        }
        // Example: with a start of 08:30 on the work date, picking 08:00 that day is earlier, so a
        // toast appears and the field keeps its text; picking 09:00 writes that date with 09:00.
        TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Log.i("pvTime", "onTimeSelect");
                // only times between the work start and now are accepted
                if (date.getTime() < startDate.getTime().getTime() ||
                        date.getTime() > endDate.getTime().getTime()) {
                    ToastUtils.showShort("选择的时间不正确");
                } else {
                    String dateStr = DateUtil.formatDate("yyyy-MM-dd HH:mm", date);
                    etDate.setText(dateStr);
                }

            }
        });
        // While the wheels scroll, a time outside the range is pushed back to the nearest bound;
        // onTimeSelect still checks the final pick.
        builder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
                if (date.getTime() < startDate.getTime().getTime()) {
                    timePicker.setDate(startDate);
                }
                if (date.getTime() > endDate.getTime().getTime()) {
                    timePicker.setDate(endDate);
                }
            }
        });
        // Shows the first five fields and hides the sixth, matching the minute-level format
        // written to the field; the wheels start at endDate, and the picker sits in this dialog's
        // content view.
        builder.setType(new boolean[]{true, true, true, true, true, false})
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .setDate(endDate)
                .setRangDate(startDate, endDate)
                .setTitleText("时间选择")
                .setContentTextSize(18)
                .setDividerColor(Color.LTGRAY)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(context.getResources().getColor
                        (R.color
                                .text_price)).setCancelColor(context.getResources()
                .getColor(R.color.text_price)).setSubmitColor(context
                .getResources
                        ().getColor(R.color.text_price)).setTextColorCenter(context.getResources().getColor(R.color
                .text_price)).isCenterLabel(false)
                .setOutSideColor(0)
                .setDecorView(((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)))
                .isDialog(false);
        timePicker = builder.build();
    }

    public interface OnRefundDateListener {
        void onDateConfirmed(String date);
    }

    /**
     * Only stores the value; it takes effect only if called before the first show, and when the
     * hire type is not 0 it must parse as yyyy-MM-dd HH:mm.
     */
    public void onDateChanged(String date) {
        this.sectionBegin = date;
    }
}
