package com.syririo.linahu.aliowner.util;

import android.app.Dialog;
import android.content.Context;

import com.syririo.linahu.aliowner.R;

import cn.qqtheme.framework.picker.WheelPicker;

/**
 * Gives every picker the app's look before it is shown: wheel pickers (single, date, double) get
 * the primary colour on their text, labels, buttons and divider; the option dialogs close on a tap
 * outside. Nothing is shown here: the screens call show() themselves. All the names below are the
 * same call.
 */
public class PickerHelper {

    public static void applyStyle(WheelPicker picker, Context context) {
        // One colour for every part, so all wheel pickers look alike across screens.
        int color = context.getResources().getColor(R.color.colorPrimary);
        picker.setTextColor(color);
        picker.setLabelTextColor(color);
        picker.setSubmitTextColor(color);
        picker.setCancelTextColor(color);
        picker.setDividerColor(color);
        // A tap outside the wheel closes it.
        picker.setCanceledOnTouchOutside(true);
    }

    /**
     * Option dialogs get no colours, only the close-on-outside-tap rule.
     */
    public static void applyStyle(Dialog dialog, Context context) {
        dialog.setCanceledOnTouchOutside(true);
    }

    public static void attach(WheelPicker picker, Context context) {
        applyStyle(picker, context);
    }

    public static void init(WheelPicker picker, Context context) {
        applyStyle(picker, context);
    }

    public static void initPicker(WheelPicker picker, Context context) {
        applyStyle(picker, context);
    }

    public static void initPicker(Dialog dialog, Context context) {
        applyStyle(dialog, context);
    }

    public static void setPickerStyle(WheelPicker picker, Context context) {
        applyStyle(picker, context);
    }

    public static void setup(WheelPicker picker, Context context) {
        applyStyle(picker, context);
    }

    public static void setupPicker(WheelPicker picker, Context context) {
        applyStyle(picker, context);
    }

    /**
     * Despite its name, this only styles; the caller still calls show() on the picker.
     */
    public static void show(WheelPicker picker, Context context) {
        applyStyle(picker, context);
    }

    public static void show(Dialog dialog, Context context) {
        applyStyle(dialog, context);
    }

    public static void showPicker(WheelPicker picker, Context context) {
        applyStyle(picker, context);
    }

    public static void style(WheelPicker picker, Context context) {
        applyStyle(picker, context);
    }
}
