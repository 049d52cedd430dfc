/*
 * Checks the owner's leave list. Begin and end dates are shown joined into one range. Granting a
 * pending request sends its id with state 1 and reloads the list. Deleting a record sends only its
 * id. Both actions go through a confirmation dialog first.
 */
package com.syririo.linahu.aliowner.module.leave.carowner;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LeaveManagerTest extends JobTest {

    /** A pending leave request is granted after its confirmation, and a record is deleted after its own. */
    @Test
    public void grantsAndDeletesLeaveRequests() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        backend.answer("driver/ownerDealLeaveList", "{\"totalPage\":1,\"list\":[{\"id\":3,\"state\":0,\"driverName\":\"Li Si\","
                + "\"leaveBeginDate\":\"2030-01-02\",\"leaveEndDate\":\"2030-01-03\",\"duration\":\"2\",\"reason\":\"Family\"}]}");
        backend.answer("driver/ownerDealLeave", "\"\"");
        backend.answer("driver/ownerDeleteLeave", "\"\"");
        LeaveManagerActivity activity = open(LeaveManagerActivity.class);
        // The row shows the two dates joined by 至 into one range text.
        assertTrue(AppRun.visibleTexts(activity).contains("2030-01-02至2030-01-03"));

        row(activity).findViewById(R.id.tvAccept).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        // The grant is sent as id 3 with state 1, once the dialog is confirmed.
        assertEquals("{\"id\":3,\"state\":1}", backend.last("driver/ownerDealLeave").params);
        // Two list requests, the one at open and one after the grant, show that the list reloads
        // after a decision.
        assertEquals(2, backend.received("driver/ownerDealLeaveList").size());

        row(activity).findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        // The delete request carries only the id, with no state.
        assertEquals("{\"id\":3}", backend.last("driver/ownerDeleteLeave").params);
    }

    /**
     * Always takes the first child. The list holds one request, and it is still first after the
     * reload.
     */
    private static View row(LeaveManagerActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.rcv_leave)).getChildAt(0);
    }
}
