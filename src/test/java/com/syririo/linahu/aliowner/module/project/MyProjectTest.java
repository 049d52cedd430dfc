/*
 * Covers the My projects screen. Its default tab lists posted projects from
 * engineering/psProjectList, and the tv_accept tab lists undertaken ones from psAcceptProjectList.
 * Deleting an undertaken project after the confirmation sends its id to deleteAcceptProject,
 * toasts 删除成功 and reloads that tab's list.
 */
package com.syririo.linahu.aliowner.module.project;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyProjectTest extends JobTest {

    /** My projects (Mine): posted ones from engineering/psProjectList, undertaken ones deleted through engineering/deleteAcceptProject. */
    @Test
    public void postedAndUndertakenProjects() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        backend.answer("engineering/psProjectList", "{\"totalPage\":1,\"list\":[{\"id\":4,\"project_name\":\"Bridge pier lift\","
                + "\"province\":\"Hebei\",\"city\":\"Baoding\",\"area\":\"Jingxiu\",\"create_time\":\"2024-06-01\"}]}");
        backend.answer("engineering/psAcceptProjectList", "{\"totalPage\":1,\"list\":[{\"id\":6,\"project_name\":\"Warehouse roof\","
                + "\"province\":\"Hebei\",\"city\":\"Langfang\",\"area\":\"Anci\",\"create_time\":\"2024-06-02\"}]}");
        // An empty JSON string is enough as the delete reply; only the request body and the toast
        // are checked.
        backend.answer("engineering/deleteAcceptProject", "\"\"");
        MyProjectActivity activity = open(MyProjectActivity.class);
        assertTrue(AppRun.visibleTexts(activity).contains("Bridge pier lift"));

        // Switches to the undertaken tab; settle() lets its list load before its texts are read.
        activity.findViewById(R.id.tv_accept).performClick();
        settle();
        assertTrue(AppRun.visibleTexts(activity).contains("Warehouse roof"));
        // findViewById inside the list returns the first tv_delete, here the only row, project 6.
        activity.findViewById(R.id.rcv_project).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        assertEquals(6, backend.last("engineering/deleteAcceptProject").json().get("id").getAsInt());
        assertEquals("删除成功", lastToast());
        // Two requests are expected: the tab's first load and the reload after the delete.
        assertEquals(2, backend.received("engineering/psAcceptProjectList").size());
    }
}
