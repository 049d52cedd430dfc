// Stand-in for AndroidPicker (cn.qqtheme.framework:WheelPicker:1.5.6), which no registry serves here:
// year/month/day wheels within a range; 确定 reports "yyyy", "MM", "dd".
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DatePicker extends WheelPicker {
    private int[] start = {1970, 1, 1};
    private int[] end = {2100, 12, 31};
    private final int[] selected;
    private boolean resetWhileWheel = true;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;
    private OnYearMonthDayPickListener onDatePickListener;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar today = Calendar.getInstance();
        selected = new int[]{today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        selected[0] = year;
        selected[1] = month;
        selected[2] = day;
        if (yearWheel != null) refresh();
    }

    /** true: turning the year (month) wheel moves the month and day (day) wheels to their first item. */
    public void setResetWhileWheel(boolean resetWhileWheel) {
        this.resetWhileWheel = resetWhileWheel;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.onDatePickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = newRow();
        yearWheel = newWheel();
        monthWheel = newWheel();
        dayWheel = newWheel();
        refresh();
        yearWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selected[0] = start[0] + newVal;
            if (resetWhileWheel) {
                selected[1] = 0;
                selected[2] = 0;
            }
            refresh();
        });
        monthWheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selected[1] = monthMin(selected[0]) + newVal;
            if (resetWhileWheel) selected[2] = 0;
            refresh();
        });
        dayWheel.setOnValueChangedListener((picker, oldVal, newVal) ->
                selected[2] = dayMin(selected[0], selected[1]) + newVal);
        addColumn(row, yearWheel, null, "年");
        addColumn(row, monthWheel, null, "月");
        addColumn(row, dayWheel, null, "日");
        return row;
    }

    /** Brings the selection into the range and shows it on the wheels (if built). */
    private void refresh() {
        int y = Math.max(Math.min(selected[0], end[0]), start[0]);
        int m = Math.max(Math.min(selected[1], monthMax(y)), monthMin(y));
        int d = Math.max(Math.min(selected[2], dayMax(y, m)), dayMin(y, m));
        selected[0] = y;
        selected[1] = m;
        selected[2] = d;
        if (yearWheel == null) return;
        setItems(yearWheel, numbers(start[0], end[0], "%d"), y - start[0]);
        setItems(monthWheel, numbers(monthMin(y), monthMax(y), "%02d"), m - monthMin(y));
        setItems(dayWheel, numbers(dayMin(y, m), dayMax(y, m), "%02d"), d - dayMin(y, m));
    }

    private int monthMin(int y) {
        return y == start[0] ? start[1] : 1;
    }

    private int monthMax(int y) {
        return y == end[0] ? end[1] : 12;
    }

    private int dayMin(int y, int m) {
        return y == start[0] && m == start[1] ? start[2] : 1;
    }

    private int dayMax(int y, int m) {
        if (y == end[0] && m == end[1]) return end[2];
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static List<String> numbers(int from, int to, String format) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.format(Locale.US, format, i));
        }
        return list;
    }

    @Override
    protected void onSubmit() {
        refresh();
        if (onDatePickListener != null) {
            onDatePickListener.onDatePicked(String.valueOf(selected[0]),
                    String.format(Locale.US, "%02d", selected[1]), String.format(Locale.US, "%02d", selected[2]));
        }
    }

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }
}
