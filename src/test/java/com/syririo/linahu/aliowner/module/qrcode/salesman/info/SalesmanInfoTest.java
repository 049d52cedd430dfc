/*
 * Opens the bound-salesman screen with salesman/getAgentSalesmanInfo answered, and checks that the
 * cl_data block is visible and shows the returned name and mobile.
 */
package com.syririo.linahu.aliowner.module.qrcode.salesman.info;

import android.view.View;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SalesmanInfoTest extends JobTest {

    /** My bound salesman's name and mobile are shown. */
    @Test
    public void showsMySalesman() {
        login("{\"id\":1,\"mobile\":\"13800001111\",\"authState\":2}");
        backend.answer("salesman/getAgentSalesmanInfo", "{\"user_name\":\"周八\",\"mobile\":\"13600006666\"}");
        SalesmanInfoActivity activity = open(SalesmanInfoActivity.class);
        // With data returned, the cl_data block is expected to be VISIBLE.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_data).getVisibility());
        assertTrue(AppRun.visibleTexts(activity).contains("周八"));
        assertTrue(AppRun.visibleTexts(activity).contains("13600006666"));
    }
}
