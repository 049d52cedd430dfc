/*
 * Checks what MainActivity does when a logged-in driver starts it with coarse location granted and
 * a fixed location from the Gps shadow. It posts the version check with its key and shows an
 * UpdateDialog, posts the place to toHomePage, shows both tab-bar badges and the driver-order tab
 * with the enter tab gone. Confirming the update without the storage permission only toasts.
 */
package com.syririo.linahu.aliowner.module.main;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.standin.Gps;
import com.syririo.linahu.aliowner.widget.UpdateDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shadows apply only to instrumented classes, so the location library's package is instrumented
 * for the Gps shadow to take effect.
 */
@Config(shadows = Gps.class, instrumentedPackages = "com.amap.api.location")
public class MainStartTest extends JobTest {

    /** Where the phone is. */
    @Before
    public void placePhone() {
        // Gps.fix is static, so each test starts from a fresh fix rather than whatever an earlier
        // test left.
        Gps.fix = new AMapLocation("gps");
        Gps.fix.setLongitude(114.3);
        Gps.fix.setLatitude(30.6);
        Gps.fix.setProvince("湖北省");
        Gps.fix.setCity("武汉市");
        Gps.fix.setDistrict("江岸区");
        Gps.fix.setAddress("湖北省武汉市江岸区");
    }

    /** The start checks the version (a forced update offers no cancel and stays without the storage permission), reports the place, shows both badges and gives a driver the driver-order tab. */
    @Test
    public void startOffersUpdateReportsPlaceShowsBadgesAndDriverTabs() {
        login("{\"roleName\":\"驾驶员\",\"authState\":2}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // type 1 is the case asserted below as forced: the dialog shows no cancel.
        backend.answer("version/check", "{\"state\":true,\"type\":\"1\",\"version\":\"2.0\",\"content\":\"Faster order list\",\"url\":\"\"}");
        backend.answer("userInfo", "{\"roleName\":\"驾驶员\",\"authState\":2,\"leave\":1}");
        backend.answer("message/allMessageCount", "{\"count\":3}");
        backend.answer("toHomePage", "\"\"");

        MainActivity activity = open(MainActivity.class);

        assertEquals("android_tajian_owner", backend.last("version/check").json().get("key").getAsString());
        UpdateDialog update = null;
        // Several dialogs can be shown at start; the loop keeps the last UpdateDialog among them.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpdateDialog) {
                update = (UpdateDialog) dialog;
            }
        }
        assertNotNull(update);
        assertEquals("新版本：2.0", ((TextView) update.findViewById(R.id.tv_update_version)).getText().toString());
        assertEquals("Faster order list", ((TextView) update.findViewById(R.id.tv_update_content)).getText().toString());
        assertEquals(View.GONE, update.findViewById(R.id.tv_update_cancel).getVisibility());

        JsonObject place = backend.last("toHomePage").json().getAsJsonObject("addressInfo");
        assertEquals("武汉市", place.get("city").getAsString());
        // Only the city comes from the fix; userFrom is checked as 4 and ip only for presence,
        // since the test sets no ip.
        assertEquals(4, place.get("userFrom").getAsInt());
        assertTrue(place.has("ip"));
        // The tab bar is tv_message's grandparent, and the badges are looked up inside it.
        View tabBar = (View) activity.findViewById(R.id.tv_message).getParent().getParent();
        assertEquals(View.VISIBLE, tabBar.findViewById(R.id.iv_new_handle).getVisibility());
        assertEquals(View.VISIBLE, tabBar.findViewById(R.id.iv_new_message).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_order_driver).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_enter).getVisibility());

        update.findViewById(R.id.tv_update_confirm).performClick();
        settle();
        assertEquals("读写权限被禁用无法下载更新包", lastToast());
        // No storage permission was granted, so the forced update stays on screen.
        assertTrue(update.isShowing());
    }
}
