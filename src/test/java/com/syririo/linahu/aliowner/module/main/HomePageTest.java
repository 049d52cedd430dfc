/*
 * Checks that Main's home tab shows the videos from index/homeInfo and that tapping the first
 * banner page starts WebViewActivity with the ad's link, which then shows the ad's title. No
 * login() precedes it, so the home tab is loaded for a guest.
 */
package com.syririo.linahu.aliowner.module.main;

import android.content.Intent;
import android.view.ViewGroup;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.webview.WebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomePageTest extends JobTest {

    /** The home tab shows the videos that index/homeInfo gives; a banner opens its page in WebViewActivity. */
    @Test
    public void homeShowsVideosFromHomeInfo() {
        backend.answer("index/homeInfo", "{\"showJobCentre\":1,\"adList\":[{\"ad_title\":\"Crane season\","
                + "\"ad_thumb\":\"\",\"ad_link\":\"http://127.0.0.1/h5/season\"}],"
                + "\"videoList\":[{\"id\":7,\"title\":\"Crawler crane walk-round\",\"isCollect\":0}]}");
        MainActivity activity = open(MainActivity.class);
        assertTrue(AppRun.visibleTexts(activity).contains("Crawler crane walk-round"));

        // The banner's first child holds the pages, and its first page belongs to the only ad.
        ViewGroup pages = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent page = nextStarted(activity);
        assertEquals("http://127.0.0.1/h5/season", page.getStringExtra("link"));
        WebViewActivity web = open(WebViewActivity.class, page);
        assertTrue(AppRun.visibleTexts(web).contains("Crane season"));
    }
}
