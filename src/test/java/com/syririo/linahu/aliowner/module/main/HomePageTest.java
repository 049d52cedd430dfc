package com.syririo.linahu.aliowner.module.main;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class HomePageTest extends JobTest {

    /** M2: the home tab shows the videos that index/homeInfo gives. */
    @Test
    public void homeShowsVideosFromHomeInfo() {
        backend.answer("index/homeInfo", "{\"showJobCentre\":1,\"adList\":[],"
                + "\"videoList\":[{\"id\":7,\"title\":\"Crawler crane walk-round\",\"isCollect\":0}]}");
        MainActivity activity = open(MainActivity.class);
        assertTrue(AppRun.visibleTexts(activity).contains("Crawler crane walk-round"));
    }
}
