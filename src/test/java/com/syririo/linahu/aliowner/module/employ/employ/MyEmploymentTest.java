/*
 * Checks the owner's own job-ad list. The rows come from recruit/recruitList, and a row is deleted
 * through its popup menu and a confirmation dialog, after which the list is requested again.
 */
package com.syririo.linahu.aliowner.module.employ.employ;


import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.syririo.linahu.aliowner.AppRun.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyEmploymentTest extends JobTest {

    /** My job ads come from recruit/recruitList; the row menu's 删除, once confirmed, deletes one and reloads. */
    @Test
    public void myJobAdsListedAndDeleted() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"mobile\":\"13800001111\"}");
        backend.answer("recruit/recruitList", "{\"totalPage\":1,\"list\":[{\"id\":77,\"type\":1,\"ownerName\":\"Zhao\","
                + "\"job\":\"Crane operator\",\"number\":3,\"drivingAge\":\"5年以上\",\"province\":\"Hebei\",\"city\":\"Baoding\","
                + "\"createTime\":\"2024-06-01\"}]}");
        backend.answer("recruit/deleteRecruit", "\"\"");
        MyEmploymentActivity activity = open(MyEmploymentActivity.class);
        List<String> texts = AppRun.visibleTexts(activity);
        // The text list is passed as the failure message, so every visible text is printed when
        // one is missing. "(3人)" and "Hebei-Baoding" show that the count, province and city are
        // formatted, not shown raw.
        assertTrue(texts.toString(), texts.contains("Crane operator") && texts.contains("(3人)") && texts.contains("Hebei-Baoding"));

        // findViewById on the RecyclerView returns the first iv_more among its rows, here the only
        // row.
        activity.findViewById(R.id.rcv_employ).findViewById(R.id.iv_more).performClick();
        // The row menu is a PopupWindow, not a dialog, so it is reached through the application's
        // shadow rather than ShadowDialog.
        withText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "删除").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        // The delete request carries the row's id 77 from the stubbed list.
        assertEquals(77, backend.last("recruit/deleteRecruit").json().get("id").getAsInt());
        assertEquals("删除成功", lastToast());
        // Two list requests, one on open and one after the delete succeeds, show that the delete
        // caused a reload.
        assertEquals(2, backend.received("recruit/recruitList").size());
    }
}
