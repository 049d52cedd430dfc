/*
 * Opens the shipping-address list and deletes the second address through its popup menu, checking
 * the delete request and the reload. It then checks that confirming needs a ticked address, and
 * that the ticked one is returned as JSON in the result with code 99 before the screen closes.
 */
package com.syririo.linahu.aliowner.module.carmanager.shipaddress.list;

import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.syririo.linahu.aliowner.AppRun.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ManagerShipAddressTest extends JobTest {

    private static final String ADDRESSES = "[{\"id\":7,\"name\":\"王五\",\"mobile\":\"13800000007\",\"province\":\"江苏省\","
            + "\"city\":\"南京市\",\"area\":\"鼓楼区\",\"address\":\"中山路1号\"},"
            + "{\"id\":8,\"name\":\"赵六\",\"mobile\":\"13800000008\",\"province\":\"江苏省\",\"city\":\"苏州市\","
            + "\"area\":\"姑苏区\",\"address\":\"人民路2号\"}]";

    /** An address is deleted from its menu; the one ticked is handed back to the caller. */
    @Test
    public void deletesAndReturnsChosenAddress() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        backend.answer("vehicle/trailer/address/list", ADDRESSES);
        // ApiService's path ends in a space, which the URL drops.
        backend.answer("vehicle/trailer/address/delete", "\"\"");
        // ApplyQRCodeActivity opens the list for a result, with no extras.
        ManagerShipAddressActivity activity = open(ManagerShipAddressActivity.class);
        RecyclerView list = activity.findViewById(R.id.rcvAddress);
        // Both answered addresses reach the adapter.
        assertEquals(2, list.getAdapter().getItemCount());

        // ivMore on row 1 opens a popup menu, which is found as the application's latest popup
        // window.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivMore).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // withText finds the menu item labelled for delete, and that item is tapped directly.
        withText(menu.getContentView(), "删除").performClick();
        settle();
        // 8 is the id of the second answered address.
        assertEquals(8, backend.last("vehicle/trailer/address/delete").json().get("id").getAsInt());
        assertEquals("删除成功", lastToast());
        // There are two list requests: one on open and one reload after the delete.
        assertEquals(2, backend.received("vehicle/trailer/address/list").size());

        // Confirming with nothing ticked is refused with a toast.
        activity.findViewById(R.id.tv_text).performClick();
        assertEquals("请选择收货地址", lastToast());
        // Row 0 is the address with id 7.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llCheck).performClick();
        activity.findViewById(R.id.tv_text).performClick();
        // The chosen address goes back with result code 99, as a JSON string in the addressInfo
        // extra.
        assertEquals(99, shadowOf(activity).getResultCode());
        JsonObject chosen = new JsonParser().parse(shadowOf(activity).getResultIntent().getStringExtra("addressInfo"))
                .getAsJsonObject();
        assertEquals(7, chosen.get("id").getAsInt());
        assertTrue(activity.isFinishing());
    }
}
