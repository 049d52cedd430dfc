// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView:4.1.9), which no registry serves here:
// called on 确定 with the chosen time.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
