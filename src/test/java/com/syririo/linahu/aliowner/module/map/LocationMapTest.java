/*
 * Opens LocationMapActivity with a work address packed as IntentHelper packs it and checks that
 * the address is shown. The navigation chooser is then tried twice. With no Baidu map package
 * installed, the Baidu choice only shows a toast. After a package named com.autonavi.minimap is
 * installed, the Gaode choice starts an activity whose androidamap URI carries the destination
 * coordinates and name, copied as given.
 */
package com.syririo.linahu.aliowner.module.map;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocationMapTest extends JobTest {

    /** The work address is shown and handed to the picked navigation app; a missing app is named. */
    @Test
    public void navigatesToWorkAddress() {
        // Order rows open the map with the work address as a JsonObject through IntentHelper.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationMapActivity.class)
                .putExtra("IntentHelpKey", "{\"com.google.gson.JsonObject\":"
                        + "\"{\\\"latitude\\\":32.05,\\\"longitude\\\":118.78,\\\"address\\\":\\\"南京南站工地\\\"}\"}");
        // The inner address JSON is itself an escaped string value, so it is parsed twice on the
        // way in.
        LocationMapActivity activity = open(LocationMapActivity.class, intent);
        assertTrue(AppRun.visibleTexts(activity).contains("南京南站工地"));

        activity.findViewById(R.id.ivNavigation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llBaidu).performClick();
        assertEquals("百度地图未安装", lastToast());

        // A PackageInfo with only packageName set is enough for the shadow package manager to
        // report the app as installed.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        // The chooser is opened again because the first choice used up the earlier dialog.
        activity.findViewById(R.id.ivNavigation).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llGaode).performClick();
        Uri route = nextStarted(activity).getData();
        assertEquals("androidamap", route.getScheme());
        // Coordinates come back as the same decimal text that went in, 32.05 and 118.78.
        assertEquals("32.05", route.getQueryParameter("dlat"));
        assertEquals("118.78", route.getQueryParameter("dlon"));
        assertEquals("南京南站工地", route.getQueryParameter("dname"));
    }
}
