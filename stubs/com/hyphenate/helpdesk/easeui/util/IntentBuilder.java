// Stand-in for the Easemob helpdesk UI (com.hyphenate:kefu-easeui-android:1.1.9), which no registry serves here: no
// chat screen exists, so build() gives an Intent with no target (only built after a chat login, which never happens).
package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

public class IntentBuilder {
    private String serviceIMNumber;

    public IntentBuilder(Context context) {
    }

    public IntentBuilder setServiceIMNumber(String serviceIMNumber) {
        this.serviceIMNumber = serviceIMNumber;
        return this;
    }

    public Intent build() {
        return new Intent().putExtra("im_number", serviceIMNumber);
    }
}
