/*
 * Checks the complaint lists. The made-complaints list loads page 1 of perfor/listEmitComplaint on
 * open, and the received tab loads perfor/listReceivedComplaint. The second test shows that paging
 * does not advance on failure: with three pages, a failed load-more followed by a successful one
 * still asks for page 2.
 */
package com.syririo.linahu.aliowner.module.complain.list;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyComplainTest extends JobTest {

    /** "我的投诉" lists the complaints made (perfor/listEmitComplaint) and, on its tab, those received. */
    @Test
    public void listsMadeAndReceivedComplaints() {
        login("{\"roleName\":\"驾驶员\",\"authState\":2}");
        backend.answer("perfor/listEmitComplaint", "{\"totalPage\":1,\"list\":[{\"name\":\"Wang Wu\",\"reason\":\"Wages unpaid\",\"createTime\":\"2030-01-05\"}]}");
        backend.answer("perfor/listReceivedComplaint", "{\"totalPage\":1,\"list\":[{\"name\":\"Zhao Liu\",\"reason\":\"Late start\",\"createTime\":\"2030-01-06\"}]}");
        MyComplainActivity activity = open(MyComplainActivity.class);
        assertTrue(AppRun.visibleTexts(activity).contains("Wages unpaid"));
        // The first load asks for page 1.
        assertEquals(1, backend.last("perfor/listEmitComplaint").json().get("page").getAsInt());

        activity.findViewById(R.id.tv_received).performClick();
        // Switching tabs triggers a new request, so settle before reading the rows.
        settle();
        assertTrue(AppRun.visibleTexts(activity).contains("Late start"));
    }

    /** After a failed load-more the next pull asks for the same page again. */
    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() {
        login("{\"roleName\":\"驾驶员\",\"authState\":2}");
        // totalPage 3 keeps load-more allowed after page 1.
        String page = "{\"totalPage\":3,\"list\":[{\"name\":\"Wang Wu\",\"reason\":\"Wages unpaid\",\"createTime\":\"2030-01-05\"}]}";
        backend.answer("perfor/listEmitComplaint", page);
        SmartRefreshLayout refresh = open(MyComplainActivity.class).findViewById(R.id.refresh_layout);
        // Failure code 1000 is set only after the screen has opened, so only the next request
        // fails.
        backend.fail("perfor/listEmitComplaint", 1000, "服务器繁忙");
        // This request, for page 2, fails.
        refresh.autoLoadMore();
        settle();
        backend.answer("perfor/listEmitComplaint", page);
        refresh.autoLoadMore();
        settle();
        // Page 1 came on open and the failed attempt did not count, so the retry asks for 2 rather
        // than 3.
        assertEquals(2, backend.last("perfor/listEmitComplaint").json().get("page").getAsInt());
    }
}
