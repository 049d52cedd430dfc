/*
 * Opens the agency-application list while logged in and serves one page holding two applications.
 * It checks the paging query of the first request and the texts drawn for each row.
 */
package com.syririo.linahu.aliowner.module.agent.list;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ApplyListTest extends JobTest {

    /** My applications are listed with their kind, area and time, first page of 20. */
    @Test
    public void listsMyApplications() {
        login("{\"id\":1,\"mobile\":\"13800001111\",\"authState\":2}");
        backend.answer("agent/applyList", "{\"totalPage\":1,\"list\":[{\"applyType\":0,\"areaName\":\"山东省\","
                + "\"createTime\":\"2020-05-01 10:00\"},{\"applyType\":1,\"areaName\":\"青岛市\",\"createTime\":\"2020-06-01 09:30\"}]}");
        ApplyListActivity activity = open(ApplyListActivity.class);
        // Query values compare as strings: page 1 and pageSize 20 are the paging of the request
        // made during open().
        assertEquals("1", backend.last("agent/applyList").query("page"));
        assertEquals("20", backend.last("agent/applyList").query("pageSize"));
        List<String> texts = AppRun.visibleTexts(activity);
        // Served applyType 0 and 1 are expected to appear as the two kind labels checked here. The
        // whole text list goes into the failure message.
        assertTrue(texts.toString(), texts.contains("省代理") && texts.contains("山东省") && texts.contains("区代理")
                && texts.contains("青岛市") && texts.contains("2020-06-01 09:30"));
    }
}
