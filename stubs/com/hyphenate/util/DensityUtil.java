// Stand-in for the Easemob helpdesk SDK (com.easemob:kefu-sdk:1.1.9r2), which no registry serves here:
// dp to pixels.
package com.hyphenate.util;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
