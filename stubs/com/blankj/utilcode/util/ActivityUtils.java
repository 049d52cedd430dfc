// Stand-in for Blankj AndroidUtilCode (com.blankj:utilcode:1.23.7), which no registry serves here: starts
// activities from the activity on top (see Utils.init), or from the Application in a new task.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void startActivity(Class<? extends Activity> clz) {
        startActivity(null, clz);
    }

    public static void startActivity(Bundle extras, Class<? extends Activity> clz) {
        Context context = Utils.getTopActivity();
        if (context == null) {
            context = Utils.getApp();
        }
        Intent intent = new Intent(context, clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<? extends Activity> clz, int requestCode) {
        startActivityForResult(null, activity, clz, requestCode);
    }

    public static void startActivityForResult(Bundle extras, Activity activity, Class<? extends Activity> clz,
                                              int requestCode) {
        Intent intent = new Intent(activity, clz);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
