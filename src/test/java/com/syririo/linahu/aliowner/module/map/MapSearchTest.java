/*
 * Drives MapSearchActivity's place search with AMap's Inputtips shadowed by AMapInputtips, whose
 * results come from AMapPlaces. With AMapPlaces.known null, the lookup fails and an error toast
 * appears. After give(), typed text is looked up with the city passed in the intent. Only tips
 * that have coordinates are listed. Picking one returns it as ExtraTip and finishes the activity.
 */
package com.syririo.linahu.aliowner.module.map;

import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.widget.ListView;

import com.amap.api.services.help.Tip;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.standin.AMapInputtips;
import com.syririo.linahu.aliowner.standin.AMapPlaces;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * instrumentedPackages lets Robolectric instrument com.amap.api.services.help, so the
 * AMapInputtips shadow can apply to classes in it.
 */
@Config(shadows = AMapInputtips.class, instrumentedPackages = "com.amap.api.services.help")
public class MapSearchTest extends JobTest {

    /**
     * Address parts other than name and city are fixed; latitude and longitude are boxed so that a
     * place without a point can be built.
     */
    private static AMapPlaces.Place place(String name, String city, Double latitude, Double longitude) {
        return new AMapPlaces.Place(name, "中山路", "江苏省", city, "鼓楼区", latitude, longitude);
    }

    /** Typed text is looked up in the current city; tips with a place are listed and the picked one returned. */
    @Test
    public void searchesPlaceAndReturnsPickedTip() {
        // AddressMapActivity opens the search with the city it is in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapSearchActivity.class)
                .putExtra("locationCity", "南京市");
        MapSearchActivity activity = open(MapSearchActivity.class, intent);
        SearchView search = activity.findViewById(R.id.surround_search);

        // No known places makes the lookup fail, which shows the error toast.
        AMapPlaces.known = null;
        // submit is false, so the lookup runs on text change and no submit is needed.
        search.setQuery("鼓楼医", false);
        settle();
        assertEquals("查询出错啦", lastToast());

        // The second place has no coordinates and is expected to be left out of the list.
        AMapPlaces.give(place("鼓楼医院", "南京市", 32.06, 118.78), place("鼓楼公交线路", "南京市", null, null));
        search.setQuery("鼓楼", false);
        settle();
        // AMapInputtips.asked records the last query, so keyword and city can be checked.
        assertEquals("鼓楼", AMapInputtips.asked.getKeyword());
        assertEquals("南京市", AMapInputtips.asked.getCity());
        List<String> texts = AppRun.visibleTexts(activity);
        assertTrue(texts.contains("鼓楼医院"));
        assertFalse(texts.contains("鼓楼公交线路"));

        ListView list = activity.findViewById(R.id.surround_result_list);
        // Position 0 is the hospital, the only tip listed.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Result code 1 equals Activity.RESULT_FIRST_USER, not RESULT_OK (-1).
        assertEquals(1, shadowOf(activity).getResultCode());
        Tip picked = shadowOf(activity).getResultIntent().getParcelableExtra("ExtraTip");
        assertEquals(32.06, picked.getPoint().getLatitude(), 1e-9);
        assertTrue(activity.isFinishing());
    }
}
