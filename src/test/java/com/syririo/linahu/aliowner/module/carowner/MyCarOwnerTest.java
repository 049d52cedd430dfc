/*
 * Checks the driver's view of his current car owner. A logged-in driver opens the owner screen,
 * which shows the owner from the driver/myOwnerInfo answer and whose complain button starts
 * ComplainActivity. Its history link leads to the past-owner list, which requests page 1 of
 * driver/historyOwner and renders each entry's name and contract span. Each Intent is captured
 * with nextStarted and, where the next screen matters, opened by hand.
 */
package com.syririo.linahu.aliowner.module.carowner;

import android.content.Intent;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.carowner.history.HistoryCarOwnerActivity;
import com.syririo.linahu.aliowner.module.complain.add.ComplainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyCarOwnerTest extends JobTest {

    /**
     * Login payload shared by both tests, so each starts as the same driver role and auth state.
     */
    private static final String DRIVER = "{\"roleName\":\"驾驶员\",\"authState\":2}";

    /** The driver sees his owner (driver/myOwnerInfo) and can complain about him. */
    @Test
    public void showsMyOwnerAndOpensTheComplaint() {
        login(DRIVER);
        backend.answer("driver/myOwnerInfo", "{\"id\":8,\"userName\":\"Wang Wu\",\"mobile\":\"13900000000\","
                + "\"contractBeginTime\":\"2029-01-01\",\"contractEndTime\":\"2030-01-01\"}");
        MyCarOwnerActivity activity = open(MyCarOwnerActivity.class);
        assertTrue(AppRun.visibleTexts(activity).contains("Wang Wu"));
        // The answer carries no vehicle fields, so the screen is expected to show its
        // empty-vehicle text instead of a list.
        assertTrue(AppRun.visibleTexts(activity).contains("暂无车辆"));

        activity.findViewById(R.id.btnComplain).performClick();
        assertEquals(ComplainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /** "历史车主" lists the driver's past owners (driver/historyOwner). */
    @Test
    public void listsPastOwners() {
        login(DRIVER);
        // An empty object is enough here; the owner screen only has to open so that its history
        // link can be clicked.
        backend.answer("driver/myOwnerInfo", "{}");
        backend.answer("driver/historyOwner", "{\"totalPage\":1,\"list\":[{\"userName\":\"Zhao Liu\",\"relieveType\":1,"
                + "\"contractBeginTime\":\"2027-01-01\",\"contractEndTime\":\"2028-01-01\"}]}");
        MyCarOwnerActivity activity = open(MyCarOwnerActivity.class);

        // tv_text acts as the link to the history list. Its Intent is captured rather than
        // followed, then passed to open on the next steps.
        activity.findViewById(R.id.tv_text).performClick();
        Intent history = nextStarted(activity);
        assertEquals(HistoryCarOwnerActivity.class.getName(), history.getComponent().getClassName());
        HistoryCarOwnerActivity past = open(HistoryCarOwnerActivity.class, history);
        // The first request of the history list must ask for page 1.
        assertEquals(1, backend.last("driver/historyOwner").json().get("page").getAsInt());
        assertTrue(AppRun.visibleTexts(past).contains("Zhao Liu"));
        // Begin and end dates are joined with "至" into one text, so this checks the exact
        // concatenation and not the two dates separately.
        assertTrue(AppRun.visibleTexts(past).contains("2027-01-01至2028-01-01"));
    }
}
