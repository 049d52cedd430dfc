/*
 * Checks the workable-tonnage picker. It opens with the crane's own tonnage, lists the choices
 * from the backend, refuses to uncheck that tonnage, and returns the checked ids and labels as the
 * result.
 */
package com.syririo.linahu.aliowner.module.enter.workweight;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SelectWorkWeightTest extends JobTest {

    /** The crane's own tonnage comes checked and stays so; another checked tonnage is returned with it. */
    @Test
    public void picksWorkableTonnages() {
        login("{\"id\":1,\"roleId\":4,\"authState\":2}");
        backend.answer("vehicle/listWorkTonnage", "[{\"id\":1,\"workTonnage\":\"16T\"},{\"id\":2,\"workTonnage\":\"25T\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectWorkWeightActivity.class)
                .putExtra("IntentHelpKey", new Gson().toJson(Collections.singletonMap(String.class.getName(), "\"25T\"")));
        SelectWorkWeightActivity activity = open(SelectWorkWeightActivity.class, intent);
        assertEquals("25T", backend.last("vehicle/listWorkTonnage").json().get("tonnageModel").getAsString());

        RecyclerView rows = activity.findViewById(R.id.rcv_weight);
        // Row 1 is 25T, the crane's own tonnage, so a tap that would uncheck it is refused with a
        // toast and the row stays checked.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.llCheck).performClick();
        assertEquals("当前车辆吨位为必选吨位", lastToast());
        // Checking row 0 adds 16T to the already checked 25T.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llCheck).performClick();
        activity.findViewById(R.id.tv_sure).performClick();
        // The screen answers with result code 199. Both extras list the choices in row order, so
        // ids 1,2 match labels 16T,25T.
        assertEquals(199, shadowOf(activity).getResultCode());
        assertEquals("1,2", shadowOf(activity).getResultIntent().getStringExtra("ids"));
        assertEquals("16T,25T", shadowOf(activity).getResultIntent().getStringExtra("weights"));
    }
}
