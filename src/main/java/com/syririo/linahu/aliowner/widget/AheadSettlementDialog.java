/*
 * Full-window dialog for choosing an early settlement date and previewing the interest taken from
 * an amount. The caller sets startTime, endTime, amount, rate and the listener before showing it,
 * because onCreate builds the date picker from those values at once. The picker offers dates from
 * the later of tomorrow and endTime's day up to the day before startTime's day. The first date and
 * each later pick go through updateInterest, which fills the interest and actual-amount texts.
 * Tapping the confirm text passes the shown date string to the listener.
 */
package com.syririo.linahu.aliowner.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.helpdesk.R;
import com.syririo.linahu.aliowner.util.PickerHelper;
import com.syririo.linahu.aliowner.util.DateUtil;
import com.syririo.linahu.aliowner.util.MoneyFormatter;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

public class AheadSettlementDialog extends Dialog {
    private Context context;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_settlementMoney)
    TextView tvSettlementMoney;
    @BindView(R.id.tv_settlementActual)
    TextView tvSettlementActual;
    @BindView(R.id.tv_interest)
    TextView tvInterest;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;


    /**
     * Receives the date text on confirm; must be set before that tap.
     */
    private DateSelectListener listener;
    /**
     * Both times are text in yyyy-MM-dd HH:mm:ss form; only their day part is used.
     */
    private String startTime;
    private String endTime;

    public void setEndTime(String endTime) {
        this.endTime=endTime;
    }

    public interface DateSelectListener{
        void onDateSelected(String date);
    }

    /**
     * Percent per day: updateInterest divides it by 100 and multiplies by the day count.
     */
    private double rate;
    private double amount;

    /**
     * context must be an Activity, since initDatePicker casts it to build the picker.
     */
    public AheadSettlementDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ahead_settlement);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        Window window=getWindow();
        WindowManager.LayoutParams params=window.getAttributes();
        params.width= WindowManager.LayoutParams.MATCH_PARENT;
        params.height= WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);

        // Must follow ButterKnife.bind, because it writes to tvDate and the interest views.
        initDatePicker();

        tvSettlementMoney.setText("¥"+ MoneyFormatter.format(amount));

        tvDate.setOnClickListener(v -> datePicker.show());
        tvCancel.setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> {
            listener.onDateSelected(tvDate.getText().toString().trim());
        });
    }

    public void setStartTime(String startTime){
        this.startTime=startTime;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setRate(double rate) {
        this.rate=rate;
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }

    DatePicker datePicker;

    public void initDatePicker() {
        datePicker = new DatePicker((Activity) context);
        datePicker.setAnimationStyle(R.style.PopupBottomAnimation);
        datePicker.setUseWeight(true);
        datePicker.setTopPadding(ConvertUtils.toPx(getContext(), 10));

        // Parsing and then reformatting as yyyy-MM-dd drops the time of day, so both bounds fall
        // at midnight.
        Date endDate=DateUtil.parse("yyyy-MM-dd",DateUtil.format("yyyy-MM-dd",DateUtil.parse("yyyy-MM-dd HH:mm:ss",endTime)));
        Date startDate=DateUtil.parse("yyyy-MM-dd",DateUtil.format("yyyy-MM-dd",DateUtil.parse("yyyy-MM-dd HH:mm:ss",startTime)));

        // Midnight of tomorrow, so today is never selectable.
        Date today = DateUtil.addDays(DateUtil.parse("yyyy-MM-dd",DateUtil.format("yyyy-MM-dd",new Date())),1);

        Calendar calendar=Calendar.getInstance();

        // The range starts at whichever is later, tomorrow or endTime's day; that day is also the
        // first selection and the first interest preview.
        if(today.getTime()>endDate.getTime()){
            calendar.setTime(today);
        }else {
            calendar.setTime(endDate);
        }

        datePicker.setRangeStart(DateUtil.getYear(calendar), DateUtil.getMonth(calendar)+1, DateUtil.getDay(calendar));
        int startY=DateUtil.getYear(calendar);
        int startM=DateUtil.getMonth(calendar)+1;
        int startD=DateUtil.getDay(calendar);
        // Unlike the text the picker callback writes, this one is not zero-padded, so a month
        // below 10 shows as one digit.
        tvDate.setText(startY+"-"+startM+"-"+startD);

        updateInterest(calendar.getTime(),startDate);

        calendar.setTime(startDate);
        // The range ends one day before startTime's day.
        datePicker.setRangeEnd(DateUtil.getYear(calendar), DateUtil.getMonth(calendar)+1, DateUtil.getDay(calendar)-1);
        datePicker.setSelectedItem(startY,startM,startD);
        datePicker.setResetWhileWheel(false);
        PickerHelper.initPicker(datePicker,getContext());
        datePicker.setOnDatePickListener((year, month, day) -> {
            Calendar calendar1=Calendar.getInstance();
            // The picker gives a 1-based month and Calendar months are 0-based, hence the minus
            // one.
            calendar1.set(Integer.parseInt(year),Integer.parseInt(month)-1,Integer.parseInt(day));
            String selected= DateUtil.format("yyyy-MM-dd",calendar1.getTime());
            tvDate.setText(selected);
            Date selectedDate=DateUtil.parse("yyyy-MM-dd",selected);
            updateInterest(selectedDate,startDate);
        });
    }

    /**
     * The first argument is the chosen date and the second is startTime's day. Interest = amount ×
     * rate/100 × days, rounded half up to cents; e.g. amount 10000, rate 0.05 and 10 days give
     * 50.00 interest and 9950.00 actual.
     */
    private void updateInterest(Date startDate,Date endDate){
        double amount=this.amount;
        int days=DateUtil.daysBetween(startDate,endDate);
        //利息
        BigDecimal interest=new BigDecimal(amount).multiply(new BigDecimal(rate/100))
                .multiply(new BigDecimal(days)).setScale(2,BigDecimal.ROUND_HALF_UP);
        // Interest larger than the amount is replaced by the amount itself, which makes the actual
        // figure zero.
        if(interest.doubleValue()>amount){
            interest=new BigDecimal(amount);
        }
        tvInterest.setText("¥"+ MoneyFormatter.format(interest.doubleValue()));
        //预计到帐
        double actualSettlement=amount-interest.doubleValue();
        tvSettlementActual.setText("¥"+MoneyFormatter.format(actualSettlement));
    }
}
