// Stand-in for the Getui push SDK (com.getui:sdk:2.13.3.0), which no registry serves here: the push
// service is never registered, so there is no client id.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** null: no client id without the push service. */
    public String getClientid(Context context) {
        return null;
    }
}
