// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView:4.1.9), which no registry serves here:
// a bottom panel with NumberPicker wheels for the enabled fields, over the decor view (or in a dialog).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final PickerOptions options;
    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private View overlay;
    private Dialog dialog;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        if (options.date != null) calendar.setTime(options.date.getTime());
    }

    public void setDate(Calendar date) {
        calendar.setTime(date.getTime());
        updateWheels();
    }

    public void show() {
        if (options.isDialog || options.decorView == null) {
            if (dialog == null) {
                dialog = new Dialog(options.context);
                dialog.setContentView(createPanel());
            }
            dialog.show();
            return;
        }
        if (overlay == null) {
            FrameLayout frame = new FrameLayout(options.context);
            frame.setBackgroundColor(options.outSideColor);
            frame.setOnClickListener(v -> dismiss());
            frame.addView(createPanel(), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            overlay = frame;
        }
        if (overlay.getParent() == null) options.decorView.addView(overlay);
    }

    private void dismiss() {
        if (dialog != null) dialog.dismiss();
        if (overlay != null && overlay.getParent() != null) options.decorView.removeView(overlay);
    }

    private View createPanel() {
        Context context = options.context;
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(options.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = text("取消", options.textColorCancel);
        TextView title = text(options.textContentTitle, options.textColorTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = text("确定", options.textColorConfirm);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        panel.addView(bar);

        View line = new View(context);
        line.setBackgroundColor(options.dividerColor);
        panel.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout row = new LinearLayout(context);
        row.setBackgroundColor(options.bgColorWheel);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= options.type.length || !options.type[i]) continue;
            row.addView(wheels[i] = newWheel(i));
            // Each enabled wheel gets its unit label as a separate view beside it, whatever
            // isCenterLabel says. The library draws the label on the wheel itself, and only on the
            // centre row when isCenterLabel is true.
            row.addView(text(LABELS[i], options.textColorCenter));
        }
        panel.addView(row);
        updateWheels();

        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            if (options.timeSelectListener != null) {
                options.timeSelectListener.onTimeSelect(calendar.getTime(), null);
            }
            dismiss();
        });
        return panel;
    }

    private TextView text(String s, int color) {
        TextView tv = new TextView(options.context);
        tv.setText(s);
        tv.setTextColor(color);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private NumberPicker newWheel(int i) {
        NumberPicker wheel = new NumberPicker(options.context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (FIELDS[i] == Calendar.YEAR) {
            wheel.setMaxValue(options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100);
            wheel.setMinValue(options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900);
        } else {
            wheel.setMaxValue(FIELDS[i] == Calendar.MONTH ? 12 : FIELDS[i] == Calendar.DAY_OF_MONTH ? 31
                    : FIELDS[i] == Calendar.HOUR_OF_DAY ? 23 : 59);
            wheel.setMinValue(FIELDS[i] == Calendar.MONTH || FIELDS[i] == Calendar.DAY_OF_MONTH ? 1 : 0);
            wheel.setFormatter(value -> String.format(Locale.US, "%02d", value));
        }
        wheel.setWrapSelectorWheel(false);
        // Text colour and size reach the wheels only on API 29 and up, where NumberPicker has
        // these setters, so older devices show the platform's default look. The library's own
        // wheels apply both settings on every version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(options.textColorCenter);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent,
                    options.context.getResources().getDisplayMetrics()));
        }
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(FIELDS[i], FIELDS[i] == Calendar.MONTH ? newVal - 1 : newVal);
            if (FIELDS[i] != Calendar.DAY_OF_MONTH) {
                calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
            }
            updateWheels();
            if (options.timeSelectChangeListener != null) {
                options.timeSelectChangeListener.onTimeSelectChanged(calendar.getTime());
            }
        });
        return wheel;
    }

    private void updateWheels() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] == null) continue;
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                wheels[i].setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            int value = calendar.get(FIELDS[i]);
            wheels[i].setValue(FIELDS[i] == Calendar.MONTH ? value + 1 : value);
        }
    }
}
