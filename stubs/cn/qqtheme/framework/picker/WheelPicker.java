// Stand-in for AndroidPicker (cn.qqtheme.framework:WheelPicker:1.5.6), which no registry serves here:
// the base of the pickers: a bottom dialog with wheels (NumberPickers) between 取消 and 确定.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import cn.qqtheme.framework.util.ConvertUtils;

public abstract class WheelPicker {
    protected final Activity activity;
    private Dialog dialog;
    private int animationStyle;
    private boolean canceledOnTouchOutside = true;
    private boolean useWeight;
    private int topPadding;
    private int contentLeftRight;
    private int contentTopBottom;
    private boolean dividerVisible = true;
    private int textColor = 0xFF333333;
    private int labelTextColor = 0xFF333333;
    private int submitTextColor = 0xFF333333;
    private int cancelTextColor = 0xFF333333;
    private int dividerColor = 0xFFDDDDDD;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /** Builds the row of wheels; called once, on the first show(). */
    protected abstract View makeCenterView();

    /** Reports the current choice to the listener; called by 确定. */
    protected abstract void onSubmit();

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    /** true: the wheels share the width equally. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /** Space above the wheels, in pixels. */
    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    /** Space around the wheels, in dp. */
    public void setContentPadding(int leftRight, int topBottom) {
        this.contentLeftRight = leftRight;
        this.contentTopBottom = topBottom;
    }

    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setLabelTextColor(int labelTextColor) {
        this.labelTextColor = labelTextColor;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    private Dialog createDialog() {
        Dialog d = new Dialog(activity);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = ConvertUtils.toPx(activity, 12);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = button("取消", cancelTextColor, pad);
        TextView submit = button("确定", submitTextColor, pad);
        bar.addView(cancel);
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        root.addView(bar);

        View line = new View(activity);
        line.setBackgroundColor(dividerColor);
        line.setVisibility(dividerVisible ? View.VISIBLE : View.GONE);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        View center = makeCenterView();
        int lr = ConvertUtils.toPx(activity, contentLeftRight);
        int tb = ConvertUtils.toPx(activity, contentTopBottom);
        center.setPadding(lr, tb + topPadding, lr, tb);
        root.addView(center);

        d.setContentView(root);
        d.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = d.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (animationStyle != 0) {
            window.setWindowAnimations(animationStyle);
        }
        cancel.setOnClickListener(v -> d.dismiss());
        submit.setOnClickListener(v -> {
            d.dismiss();
            onSubmit();
        });
        return d;
    }

    private TextView button(String text, int color, int pad) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** A horizontal row to which the columns are added. */
    protected LinearLayout newRow() {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        return row;
    }

    /** Adds one column: optional prefix label, the wheel, optional suffix label. */
    protected void addColumn(LinearLayout row, NumberPicker wheel, String prefix, String suffix) {
        LinearLayout column = new LinearLayout(activity);
        column.setGravity(Gravity.CENTER);
        if (prefix != null && !prefix.isEmpty()) column.addView(label(prefix));
        column.addView(wheel);
        if (suffix != null && !suffix.isEmpty()) column.addView(label(suffix));
        if (useWeight) {
            row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        } else {
            row.addView(column);
        }
    }

    private TextView label(String text) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(labelTextColor);
        return tv;
    }

    /**
     * This stub builds every wheel from the platform NumberPicker, unlike AndroidPicker, which
     * draws its own WheelView widget, so the wheels' look and scrolling differ from the library.
     */
    protected NumberPicker newWheel() {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // NumberPicker offers setTextColor and setSelectionDividerHeight only from API 29. Below
        // that, this stub ignores the wheel text colour and the hidden-divider setting, which
        // AndroidPicker's own WheelView applies on any version.
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColor);
            if (!dividerVisible) wheel.setSelectionDividerHeight(0);
        }
        return wheel;
    }

    /** Shows items (by toString) on the wheel with index selected. */
    protected static void setItems(NumberPicker wheel, List<?> items, int index) {
        String[] values = new String[Math.max(items.size(), 1)];
        values[0] = "";
        for (int i = 0; i < items.size(); i++) {
            values[i] = String.valueOf(items.get(i));
        }
        if (Arrays.equals(values, wheel.getDisplayedValues())) {
            wheel.setValue(index);
            return;
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setValue(index);
        wheel.setWrapSelectorWheel(false);
    }
}
