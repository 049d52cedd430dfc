package com.syririo.linahu.aliowner.util;

import android.content.Context;

/**
 * The application context for helpers that are called without one (toasts, the session, the
 * login redirect). The app has no Application subclass, so the running application is asked
 * from the framework's ActivityThread.
 */
public final class AppContext {

    private AppContext() {
    }

    /**
     * Asked each time rather than kept, so a new application (a restart, or a test) is never
     * answered with an old one.
     */
    public static Context get() {
        try {
            // currentApplication gives null before the application exists. The
            // NullPointerException from the cast call is caught as well, so every failure ends as
            // IllegalStateException.
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null);
            return ((Context) app).getApplicationContext();
        } catch (Exception e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
