// Stand-in for Android-PickerView (com.contrarywind:Android-PickerView:4.1.9), which no registry serves here:
// called whenever a wheel moves, with the time now shown.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
