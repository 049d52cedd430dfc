package com.syririo.linahu.aliowner.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The unread count on the launcher icon.
 */
public class BadgeUtil {

    private static final int BADGE_NOTIFICATION_ID = 1;

    /**
     * Sends the count to launchers that take the BADGE_COUNT_UPDATE broadcast. Launchers that read
     * the count from a notification get it through notification when one is given (null: none).
     */
    public static void setBadgeCount(int count, Context context, Notification notification) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launcher activity nothing is broadcast, because the extras need that
        // activity's class name.
        if (launch != null) {
            ComponentName component = launch.getComponent();
            // Launchers that do not listen for this action simply ignore it; no error comes back.
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", component.getClassName());
            context.sendBroadcast(intent);
        }
        if (notification != null) {
            // The count is written into the caller's notification object.
            notification.number = count;
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed ID means each call replaces the previous badge notification instead of
            // adding another.
            manager.notify(BADGE_NOTIFICATION_ID, notification);
        }
    }
}
