/*
 * Checks how a driver answers owner invitations. A list of two rows is loaded, and each button
 * opens a confirmation dialog. Confirming sends a request whose path depends on the row's type.
 * Accept sends state 1 and reject sends state 2.
 */
package com.syririo.linahu.aliowner.module.invite;

import android.support.v7.widget.RecyclerView;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyInviteTest extends JobTest {

    /** A driver accepts an owner's invitation after its confirmation (driver/dealDriverOwnerInvite) and a renewal is answered on its own path. */
    @Test
    public void answersOwnersInvitations() {
        login("{\"roleName\":\"驾驶员\",\"authState\":2}");
        backend.answer("driver/driverOwnerInvite", "{\"totalPage\":1,\"list\":["
                + "{\"id\":4,\"type\":0,\"invititation\":0,\"name\":\"Wang Wu\",\"vehicleTonage\":\"25吨\",\"vehicleTypeId\":1},"
                + "{\"id\":6,\"type\":1,\"invititation\":0,\"name\":\"Zhao Liu\",\"vehicleTonage\":\"50吨\",\"vehicleTypeId\":1}]}");
        backend.answer("driver/dealDriverOwnerInvite", "\"\"");
        backend.answer("driver/agreeDriverContinue", "\"\"");
        MyInviteActivity activity = open(MyInviteActivity.class);
        // The first row's name on screen shows that the list has loaded before any tap.
        assertTrue(AppRun.visibleTexts(activity).contains("Wang Wu"));

        RecyclerView rows = activity.findViewById(R.id.rcv_invite);
        // Row 0 has type 0. Its accept goes to dealDriverOwnerInvite only after the dialog's
        // confirm button is pressed.
        rows.getChildAt(0).findViewById(R.id.tvAccept).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        assertEquals("{\"id\":4,\"state\":1}", backend.last("driver/dealDriverOwnerInvite").params);

        // Scrolling first lets the second row be laid out, because
        // findViewHolderForAdapterPosition returns null for a position with no bound holder.
        rows.scrollToPosition(1);
        settle();
        // Row 1 has type 1. Its reject goes to agreeDriverContinue instead, with state 2.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvReject).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        assertEquals("{\"id\":6,\"state\":2}", backend.last("driver/agreeDriverContinue").params);
    }
}
