/*
 * Checks the history address picker opened from the make-up order form. It tries confirm with
 * nothing picked. It deletes the first address through the confirm dialog, and checks that the
 * reloaded list has lost the earlier pick. Then it picks Site 7 and reads the result that goes
 * back to the form.
 */
package com.syririo.linahu.aliowner.module.order.makeup.historyaddress;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.order.makeup.MakeUpOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class HistoryAddressTest extends JobTest {

    /** A history address is deleted after the confirm (the reloaded list clears the pick), and the picked one
     * goes back to the order form. */
    @Test
    public void deletesAndPicksHistoryAddress() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":1}");
        // site7 and dock9 are shared by both list replies, so the reloaded list holds the same two
        // entries without Quarry 2.
        String site7 = "{\"id\":3,\"province\":\"Hunan\",\"city\":\"Changsha\",\"area\":\"Yuelu\",\"address\":\"Site 7\"}";
        String dock9 = "{\"id\":5,\"address\":\"Dock 9\"}";
        backend.answer("toMakeUpOrderPage", "\"\"")
                .answer("order/historyAddress", "[{\"id\":8,\"address\":\"Quarry 2\"}," + site7 + "," + dock9 + "]")
                .answer("order/delete_address", "\"\"");
        MakeUpOrderActivity form = open(MakeUpOrderActivity.class);
        form.findViewById(R.id.tvHistoryAddress).performClick();
        HistoryAddressActivity activity = open(HistoryAddressActivity.class, nextStarted(form));

        activity.findViewById(R.id.tv_text).performClick();
        // Confirming with no address picked gives the pick-an-address toast.
        assertEquals("请选择地址", lastToast());

        RecyclerView rows = activity.findViewById(R.id.rcv_address);
        // Row 1 is Site 7. It is picked before the delete, so the test can show that the reload
        // clears it.
        rows.getChildAt(1).findViewById(R.id.cl_address).performClick();
        // The reply is swapped before the delete, so the reload after it returns the list without
        // id 8.
        backend.answer("order/historyAddress", "[" + site7 + "," + dock9 + "]");
        rows.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        // Row 0 is Quarry 2, so the delete sends id 8.
        assertEquals(8, backend.last("order/delete_address").json().get("id").getAsInt());
        assertEquals("删除成功", lastToast());
        // Two list requests are sent: the first load, and the reload after the delete.
        assertEquals(2, backend.received("order/historyAddress").size());
        // After the reload, Site 7 moves to row 0 and Dock 9 is row 1. No box is left checked, so
        // the earlier pick is gone.
        assertFalse(((CheckBox) rows.getChildAt(1).findViewById(R.id.cb_check)).isChecked());
        activity.findViewById(R.id.tv_text).performClick();
        assertEquals("请选择地址", lastToast());

        // Row 0 is now Site 7, so this picks it again.
        rows.getChildAt(0).findViewById(R.id.cl_address).performClick();
        activity.findViewById(R.id.tv_text).performClick();
        // The picker answers with result code 99 and the address as a JSON string in the
        // addressInfo extra.
        assertEquals(99, shadowOf(activity).getResultCode());
        JsonObject address = new JsonParser().parse(shadowOf(activity).getResultIntent()
                .getStringExtra("addressInfo")).getAsJsonObject();
        assertEquals("Changsha", address.get("city").getAsString());
        // The street address travels under the key "getTitle".
        assertEquals("Site 7", address.get("getTitle").getAsString());
    }
}
