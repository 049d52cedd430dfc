// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView:4.1.9), which no registry serves here:
// the settings TimePickerBuilder collects for TimePickerView.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    /** year, month, day, hours, minutes, seconds */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String textContentTitle = "";
    public int textSizeContent = 18;
    public int dividerColor = 0xFFD5D5D5;
    public int bgColorWheel = Color.WHITE;
    public int bgColorTitle = 0xFFF5F5F5;
    public int textColorTitle = Color.BLACK;
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    public int textColorCenter = 0xFF2A2A2A;
    public int outSideColor = 0x60000000;
    public ViewGroup decorView;
    public boolean isDialog;
    // Kept for the builder; the NumberPicker wheels of this stand-in draw a fixed look.
    public int itemsVisibleCount = 7;
    /**
     * This stub's wheels read neither this nor isAlphaGradient nor isCenterLabel; the library
     * applies them.
     */
    public float lineSpacingMultiplier = 1.6f;
    public boolean isAlphaGradient;
    public boolean isCenterLabel = true;
}
