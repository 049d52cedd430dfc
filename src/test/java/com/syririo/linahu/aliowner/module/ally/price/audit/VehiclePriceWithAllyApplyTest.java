/*
 * Tests the review of price-change applications fed by partner/vehicle_price_apply_with_owner.
 * Agreeing or rejecting a row, each after a confirm, sends partner/vehicle_price_apply_audit with
 * the application id and a state. The tvWait tab reloads the pending list.
 */
package com.syririo.linahu.aliowner.module.ally.price.audit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VehiclePriceWithAllyApplyTest extends JobTest {

    /** A pending application of partner/vehicle_price_apply_with_owner is agreed or rejected after the confirm. */
    @Test
    public void approvesOrRejectsApplication() {
        login("{\"authState\":2}");
        // audit_state 0 marks the row pending, which is where the agree and reject buttons apply.
        // The id comes under "Id".
        backend.answer("partner/vehicle_price_apply_with_owner", "{\"totalPage\":1,\"list\":[{\"Id\":41,"
                + "\"vehicle_type_id\":1,\"type_name\":\"汽车吊\",\"vehicle_tonnage\":\"25吨\",\"audit_state\":0,"
                + "\"apply_user_name\":\"Wang Ltd\",\"class_money\":1000,\"class_money_apply\":1100}]}");
        backend.answer("partner/vehicle_price_apply_audit", "\"\"");

        VehiclePriceWithAllyApplyActivity activity = open(VehiclePriceWithAllyApplyActivity.class);

        assertTrue(AppRun.visibleTexts(activity).toString(), AppRun.visibleTexts(activity).contains("Wang Ltd"));
        View row = ((RecyclerView) activity.findViewById(R.id.rcvPrice)).getChildAt(0);
        row.findViewById(R.id.tv_agree).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        // Agree sends the row's Id 41 as applyId with state 1.
        assertEquals(41, backend.last("partner/vehicle_price_apply_audit").json().get("applyId").getAsInt());
        assertEquals(1, backend.last("partner/vehicle_price_apply_audit").json().get("state").getAsInt());
        assertEquals("操作成功", lastToast());

        // The row is looked up again so the click reaches the view now at position 0.
        row = ((RecyclerView) activity.findViewById(R.id.rcvPrice)).getChildAt(0);
        row.findViewById(R.id.tv_reject).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        // Reject sends state 2.
        assertEquals(2, backend.last("partner/vehicle_price_apply_audit").json().get("state").getAsInt());

        activity.findViewById(R.id.tvWait).performClick();
        settle();
        // The pending tab sends auditState as the string "0".
        assertEquals("0", backend.last("partner/vehicle_price_apply_with_owner").json().get("auditState").getAsString());
    }
}
