/*
 * Walks a logged-in user from the vehicle type picker into the operator screen, using JobTest's
 * helpers. A tap on one type tile starts an intent, which is checked by class name and then used
 * to open the operator screen. On that screen the equipment status popup is opened from its filter
 * and closed by picking an option.
 */
package com.syririo.linahu.aliowner.module.operation;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.operation.distribute.DistributeOperatorActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SelectVehicleTypeTest extends JobTest {

    /** The truck crane type opens the operator screen, whose status filter opens and closes on a pick. */
    @Test
    public void opensOperatorManagementForTruckCranes() {
        login("{\"id\":1,\"roleId\":4,\"authState\":2}");
        SelectVehicleTypeActivity select = open(SelectVehicleTypeActivity.class);
        select.findViewById(R.id.cl_qcd).performClick();
        // The tap only records the intent that was started. The next screen is then opened
        // explicitly with that intent, so its extras reach the operator screen as the picker sent
        // them.
        Intent next = nextStarted(select);
        assertEquals(DistributeOperatorActivity.class.getName(), next.getComponent().getClassName());

        DistributeOperatorActivity activity = open(DistributeOperatorActivity.class, next);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rcv_vehicle)).getAdapter().getItemCount());
        activity.findViewById(R.id.llEquipmentStatus).performClick();
        settle();
        assertTrue(AppRun.visibleTexts(activity).contains("开启"));
        RecyclerView options = activity.findViewById(R.id.rcv_equipment_status);
        options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_select).performClick();
        assertFalse(AppRun.visibleTexts(activity).contains("开启"));
    }
}
