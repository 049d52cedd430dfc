package com.syririo.linahu.aliowner.module.map;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.widget.ListView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = MapSearchTest.Tips.class, instrumentedPackages = "com.amap.api.services.help")
public class MapSearchTest extends JobTest {

    /** AMap's input-tips web service (not reachable here): answers each query with the tips and code set below. */
    @Implements(Inputtips.class)
    public static class Tips {
        static List<Tip> answer;
        static int code;
        static InputtipsQuery asked;
        private InputtipsQuery query;
        private Inputtips.InputtipsListener listener;

        @Implementation
        protected void __constructor__(Context context, InputtipsQuery query) {
            this.query = query;
        }

        @Implementation
        protected void setInputtipsListener(Inputtips.InputtipsListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void requestInputtipsAsyn() {
            asked = query;
            new Handler(Looper.getMainLooper()).post(() -> listener.onGetInputtips(answer, code));
        }
    }

    private static Tip tip(String name, LatLonPoint point) {
        Tip tip = new Tip();
        tip.setName(name);
        tip.setDistrict("鼓楼区");
        tip.setAddress("中山路");
        tip.setPostion(point);
        return tip;
    }

    /** MP3: typed text is looked up in the current city; tips with a place are listed and the picked one returned. */
    @Test
    public void searchesPlaceAndReturnsPickedTip() {
        // AddressMapActivity opens the search with the city it is in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapSearchActivity.class)
                .putExtra("locationCity", "南京市");
        MapSearchActivity activity = open(MapSearchActivity.class, intent);
        SearchView search = activity.findViewById(R.id.surround_search);

        Tips.code = 1802;
        search.setQuery("鼓楼", false);
        settle();
        assertEquals("查询出错啦", lastToast());

        Tips.code = 1000;
        Tips.answer = Arrays.asList(tip("鼓楼医院", new LatLonPoint(32.06, 118.78)), tip("鼓楼公交线路", null));
        search.setQuery("鼓楼医", false);
        settle();
        assertEquals("鼓楼医", Tips.asked.getKeyword());
        assertEquals("南京市", Tips.asked.getCity());
        List<String> texts = AppRun.visibleTexts(activity);
        assertTrue(texts.contains("鼓楼医院"));
        assertFalse(texts.contains("鼓楼公交线路"));

        ListView list = activity.findViewById(R.id.surround_result_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(1, shadowOf(activity).getResultCode());
        Tip picked = shadowOf(activity).getResultIntent().getParcelableExtra("ExtraTip");
        assertEquals(32.06, picked.getPoint().getLatitude(), 1e-9);
        assertTrue(activity.isFinishing());
    }
}
