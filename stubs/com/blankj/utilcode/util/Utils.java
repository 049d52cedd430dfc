// Stand-in for Blankj AndroidUtilCode (com.blankj:utilcode:1.23.7), which no registry serves here: holds
// the Application given to init() and tracks the activity on top for ActivityUtils and ToastUtils.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

public final class Utils {

    private static Application app;
    private static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();

    private Utils() {
    }

    /** Called by UtilsInitProvider when the application starts. */
    public static void init(Application application) {
        if (app == application) {
            return;
        }
        app = application;
        ACTIVITIES.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                toTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                toTop(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                toTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ACTIVITIES.remove(activity);
            }
        });
    }

    public static Application getApp() {
        if (app == null) {
            throw new IllegalStateException("Utils.init(Application) was not called");
        }
        return app;
    }

    /** The activity created, started or resumed last that is still alive, or null. */
    static Activity getTopActivity() {
        return ACTIVITIES.peekLast();
    }

    private static void toTop(Activity activity) {
        ACTIVITIES.remove(activity);
        ACTIVITIES.addLast(activity);
    }
}
