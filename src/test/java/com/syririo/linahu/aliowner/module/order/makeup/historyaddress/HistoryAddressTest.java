package com.syririo.linahu.aliowner.module.order.makeup.historyaddress;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.order.makeup.MakeUpOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HistoryAddressTest extends JobTest {

    /** O14: a history address is deleted after the confirm, and the picked one goes back to the order form. */
    @Test
    public void deletesAndPicksHistoryAddress() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":1}");
        backend.answer("toMakeUpOrderPage", "\"\"")
                .answer("order/historyAddress", "[{\"id\":3,\"province\":\"Hunan\",\"city\":\"Changsha\","
                        + "\"area\":\"Yuelu\",\"address\":\"Site 7\"},{\"id\":8,\"address\":\"Quarry 2\"}]")
                .answer("order/delete_address", "\"\"");
        MakeUpOrderActivity form = open(MakeUpOrderActivity.class);
        form.findViewById(R.id.tvHistoryAddress).performClick();
        HistoryAddressActivity activity = open(HistoryAddressActivity.class, nextStarted(form));

        activity.findViewById(R.id.tv_text).performClick();
        assertEquals("请选择地址", lastToast());

        RecyclerView rows = activity.findViewById(R.id.rcv_address);
        rows.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        assertEquals(8, backend.last("order/delete_address").json().get("id").getAsInt());
        assertEquals("删除成功", lastToast());
        assertEquals(2, backend.received("order/historyAddress").size());

        rows.getChildAt(0).findViewById(R.id.cl_address).performClick();
        activity.findViewById(R.id.tv_text).performClick();
        assertEquals(99, shadowOf(activity).getResultCode());
        JsonObject address = new JsonParser().parse(shadowOf(activity).getResultIntent()
                .getStringExtra("addressInfo")).getAsJsonObject();
        assertEquals("Changsha", address.get("city").getAsString());
        assertEquals("Site 7", address.get("getTitle").getAsString());
    }
}
