/*
 * Taps the phone row and reads the number shown in the confirm dialog. After confirming, it checks
 * that an ACTION_DIAL Intent with a tel: URI for that same number is started.
 */
package com.syririo.linahu.aliowner.module.customerservice;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

public class MyCustomerServiceActivityTest extends JobTest {

    /** The phone row asks to call customer service and, confirmed, opens the dialer with its number. */
    @Test
    public void callCustomerService() {
        // No login is done; this screen is opened without a user.
        MyCustomerServiceActivity activity = open(MyCustomerServiceActivity.class);
        activity.findViewById(R.id.ll_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("4000000000", ((TextView) dialog.findViewById(R.id.tv_info)).getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        Intent dial = nextStarted(activity);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is the shown number with a tel: prefix.
        assertEquals("tel:4000000000", dial.getDataString());
    }
}
