/*
 * Drives the driver list screen with a logged-in owner and stubbed backend replies, then checks
 * both what the screen sends and what it shows. Each test logs in with OWNER and stubs an endpoint
 * before opening the screen that requests it. firstRow reaches the single listed row. confirm
 * answers the confirmation dialog that guards the cancel and delete requests, then lets the
 * request finish so backend.last can read it.
 */
package com.syririo.linahu.aliowner.module.driver.list;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.driver.info.DriverInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class DriverListTest extends JobTest {

    /**
     * Login profile shared by both tests; its roleName and authState are passed to login as they
     * are.
     */
    private static final String OWNER = "{\"roleName\":\"车主\",\"authState\":2}";

    /** The list follows the status tab (driver/driverList), and a row opens the driver's detail with its tab. */
    @Test
    public void listsDriversByStatusAndOpensOne() {
        login(OWNER);
        // Stubbed before open because opening the list already makes a request, as the check below
        // shows. The single row has status "1", the status of the tab clicked below.
        backend.answer("driver/driverList", "{\"totalPage\":1,\"list\":[{\"id\":5,\"recordId\":51,\"name\":\"Li Si\","
                + "\"type\":\"汽车吊\",\"status\":\"1\",\"deleteType\":\"1\",\"time\":\"\",\"unpaidWages\":\"0\",\"terminationTime\":\"\"}]}");
        DriverListActivity activity = open(DriverListActivity.class);
        // With no tab clicked, the first request asks for status 2, so a change to the default tab
        // fails here.
        assertEquals(2, backend.last("driver/driverList").json().get("status").getAsInt());

        // The tab click must send a new list request with status 1, and settle lets it finish
        // before the row text is read.
        activity.findViewById(R.id.tvWorking).performClick();
        settle();
        assertEquals(1, backend.last("driver/driverList").json().get("status").getAsInt());
        assertTrue(AppRun.visibleTexts(activity).contains("Li Si"));

        // The row click only starts an intent. The detail screen is then opened by hand with that
        // same intent, so the extras the list put in it reach DriverInfoActivity.
        firstRow(activity).findViewById(R.id.cl_driver).performClick();
        Intent detail = nextStarted(activity);
        assertEquals(DriverInfoActivity.class.getName(), detail.getComponent().getClassName());
        // Stubbed after the list is open but before DriverInfoActivity opens, because the detail
        // screen requests its data as it starts.
        backend.answer("driver/driverDetails", "{\"id\":5,\"name\":\"Li Si\",\"phone\":\"13800138000\",\"type\":\"汽车吊\"}");
        DriverInfoActivity info = open(DriverInfoActivity.class, detail);
        // The detail request carries the row's id 5 and the status 1 of the tab it came from, not
        // the row's recordId 51.
        assertEquals("{\"id\":5,\"status\":1}", backend.last("driver/driverDetails").params);
        assertTrue(AppRun.visibleTexts(info).contains("13800138000"));
    }

    /** A pending invitation is cancelled and a record deleted, each after its confirmation. */
    @Test
    public void cancelsAnInvitationAndDeletesARecord() {
        login(OWNER);
        // The row's recordId 51 and deleteType "2" are the values both requests below must send
        // back.
        backend.answer("driver/driverList", "{\"totalPage\":1,\"list\":[{\"id\":5,\"recordId\":51,\"name\":\"Li Si\","
                + "\"type\":\"汽车吊\",\"status\":\"0\",\"deleteType\":\"2\",\"time\":\"\",\"inviteTonnage\":\"25吨\",\"vehicleTypeId\":\"汽车吊\"}]}");
        backend.answer("driver/cancel/driverInvite", "\"\"");
        backend.answer("driver/driverDelete", "\"\"");
        DriverListActivity activity = open(DriverListActivity.class);

        firstRow(activity).findViewById(R.id.tv_cancel).performClick();
        confirm("确定要取消邀请该驾驶员吗");
        // The cancel request sends recordId as id and deleteType as delete_type.
        assertEquals("{\"id\":51,\"delete_type\":\"2\"}", backend.last("driver/cancel/driverInvite").params);

        // The row is looked up again after the cancel step. The delete request sends the same id
        // and delete_type as the cancel.
        firstRow(activity).findViewById(R.id.btn_delete).performClick();
        confirm("确定要删除该条记录吗");
        assertEquals("{\"id\":51,\"delete_type\":\"2\"}", backend.last("driver/driverDelete").params);
    }

    /**
     * Returns child 0 of rcv_driver, or null if no row was laid out; the tests rely on the single
     * stubbed row being that child.
     */
    private static View firstRow(DriverListActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rcv_driver)).getChildAt(0);
    }

    /** Taps 确定 on the confirmation with the given title and lets the request finish. */
    private void confirm(String title) {
        // Reads the most recently shown dialog, so confirm must run right after the click that
        // opens it. Checking the title in tv_info stops a different dialog from being confirmed by
        // mistake.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.tv_info)).getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        // Lets the request started by the confirmation complete before the caller reads
        // backend.last.
        settle();
    }
}
