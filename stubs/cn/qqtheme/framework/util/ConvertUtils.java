// Stand-in for AndroidPicker (cn.qqtheme.framework:WheelPicker:1.5.6), which no registry serves here:
// the unit conversion the app uses.
package cn.qqtheme.framework.util;

import android.content.Context;

public class ConvertUtils {

    /** dp to pixels, rounded. */
    public static int toPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
