/*
 * Fills in the make-up order form step by step, as an owner would. The steps are a plate lookup,
 * the vehicle's owner tools, a tonnage range and model, and a user picked on SelectUserActivity.
 * Then come the commander option, a work day and time, and an address picked on
 * HistoryAddressActivity. Each submit made before the next step is filled stops at that step's
 * toast. The last submit sends createOrder, and the test checks its JSON body.
 */
package com.syririo.linahu.aliowner.module.order.makeup;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.order.makeup.historyaddress.HistoryAddressActivity;
import com.syririo.linahu.aliowner.module.order.makeup.selectuser.SelectUserActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.syririo.linahu.aliowner.AppRun.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MakeUpOrderTest extends JobTest {

    /** A vehicle found by its plate, its owner's tools, a tonnage model priced for the user, a work day and a history address make up an order. */
    @Test
    public void makesUpAnOrder() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":1}");
        backend.answer("toMakeUpOrderPage", "\"\"")
                .answer("order/getVehicleInfoByPlate", "[{\"licencePlate\":\"ABC123\",\"ownerName\":\"Zhang\","
                        + "\"ownerId\":5,\"vehicleTypeId\":1,\"tonnageModel\":\"130吨\"}]")
                .answer("order/getToolsByOwnerId", "[{\"toolsId\":11,\"toolsName\":\"吊带\"},{\"toolsId\":12,\"toolsName\":\"卸扣\"}]")
                .answer("order/someTonnageModel", "{\"tonnage_model\":[\"110吨\",\"130吨\"],\"tonnage_number\":[110,130]}")
                .answer("customer/vehicle_price_list", "{\"list\":[{\"class_money\":3000,\"month_money\":60000,"
                        + "\"commander_money\":200}],\"totalPage\":1}")
                .answer("order/accountInfo", "{\"id\":9,\"name\":\"Li Si\"}")
                .answer("order/historyAddress", "[{\"id\":3,\"province\":\"Hunan\",\"city\":\"Changsha\","
                        + "\"area\":\"Yuelu\",\"address\":\"Site 7\",\"location\":\" gate 2\"}]")
                .answer("order/createOrder", "{\"orginalid\":77}");
        MakeUpOrderActivity activity = open(MakeUpOrderActivity.class);

        ((EditText) activity.findViewById(R.id.actPlate2)).setText("ABC");
        // Typing the partial plate "ABC" is enough to send the vehicle lookup, with the text as
        // typed.
        settle();
        assertEquals("ABC", backend.last("order/getVehicleInfoByPlate").query("plate"));
        activity.findViewById(R.id.tvSubmit).performClick();
        // Before a vehicle row is picked, submit stops at the plate-and-vehicle toast.
        assertEquals("请输入车牌号并选择车辆", lastToast());
        ((RecyclerView) activity.findViewById(R.id.rcvVehicleInfo)).getChildAt(0).performClick();
        settle();
        // Picking the vehicle copies its tonnageModel into the form and loads the tools of ownerId
        // 5.
        assertEquals("130吨", ((TextView) activity.findViewById(R.id.tvTonnageModel)).getText().toString());
        assertEquals("5", backend.last("order/getToolsByOwnerId").query("ownerId"));
        ((RecyclerView) activity.findViewById(R.id.rcv_tools)).getChildAt(1).performClick();
        // The 100 to 200 ton button asks for models in that range, as min 100 and max 200.
        activity.findViewById(R.id.tv100To200).performClick();
        settle();
        assertEquals("100", backend.last("order/someTonnageModel").query("min"));
        assertEquals("200", backend.last("order/someTonnageModel").query("max"));
        ((RecyclerView) activity.findViewById(R.id.rcv_weight)).getChildAt(1).performClick();
        activity.findViewById(R.id.tvSubmit).performClick();
        // Vehicle, tool (row 1, id 12) and model (row 1, "130吨") are now set, so submit moves on
        // to the missing user.
        assertEquals("请选择用户", lastToast());

        activity.findViewById(R.id.llSelectUser).performClick();
        Intent toUser = nextStarted(activity);
        SelectUserActivity select = open(SelectUserActivity.class, toUser);
        ((EditText) select.findViewById(R.id.et_account)).setText("13800000000");
        settle();
        select.findViewById(R.id.btn_submit).performClick();
        ShadowActivity selectShadow = shadowOf(select);
        // Robolectric does not pass a result between activities by itself, so the picker's result
        // code and intent are handed back to the form.
        shadowOf(activity).receiveResult(toUser, selectShadow.getResultCode(), selectShadow.getResultIntent());
        settle();
        JsonObject priceQuery = backend.last("customer/vehicle_price_list").json();
        assertEquals("9", priceQuery.get("userId").getAsString());
        // The price list is asked for user 9 with "130", the tonnage_number that matches the
        // picked model "130吨".
        assertEquals("130", priceQuery.get("tonnageModel").getAsString());
        activity.findViewById(R.id.rb_commander_need).performClick();
        // With the commander needed, the total is class_money 3000 plus commander_money 200, which
        // is 3200.
        assertEquals("￥3200.00", ((TextView) activity.findViewById(R.id.tvTotalAmount)).getText().toString());
        assertEquals("台班费：￥3000.00  指挥费：￥200.00",
                ((TextView) activity.findViewById(R.id.tvDownPayment)).getText().toString());

        activity.findViewById(R.id.rlDayDate).performClick();
        // The date dialog is confirmed without a change, so the work day stays at today, as the
        // check on workTime.date below expects.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        ((EditText) activity.findViewById(R.id.etAmTime)).setText("08:00-12:00");
        activity.findViewById(R.id.tvSubmit).performClick();
        // Day and morning time are set, so submit now stops at the missing work address.
        assertEquals("请选择作业地址", lastToast());

        activity.findViewById(R.id.tvHistoryAddress).performClick();
        Intent toAddress = nextStarted(activity);
        HistoryAddressActivity history = open(HistoryAddressActivity.class, toAddress);
        ((RecyclerView) history.findViewById(R.id.rcv_address)).getChildAt(0).findViewById(R.id.cl_address).performClick();
        history.findViewById(R.id.tv_text).performClick();
        // The address comes back the same way the user did, through the history screen's result.
        shadowOf(activity).receiveResult(toAddress, shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        activity.findViewById(R.id.tvSubmit).performClick();
        settle();

        JsonObject body = backend.last("order/createOrder").json();
        assertEquals("ABC123", body.get("licensePlate").getAsString());
        assertEquals(9, body.get("userId").getAsLong());
        assertEquals(0, body.get("hireType").getAsInt());
        assertEquals("130吨", body.get("tonnageModel").getAsString());
        // Only tool row 1 was clicked, so the tools array holds its id 12 alone.
        assertEquals("[12]", body.get("tools").toString());
        // moneyTotal carries the 3200 shown on screen, and isCommander is 1 from the
        // need-commander button.
        assertEquals(3200, body.get("moneyTotal").getAsDouble(), 0);
        assertEquals(1, body.get("isCommander").getAsInt());
        assertEquals(1, body.get("isEnter").getAsInt());
        // Today's date is formatted in yyyy-MM-dd with a US locale, to match the default the
        // dialog kept.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()),
                body.getAsJsonObject("workTime").get("date").getAsString());
        assertEquals("08:00-12:00", body.getAsJsonObject("workTime").get("amTime").getAsString());
        assertEquals("Site 7", body.getAsJsonObject("addressInfo").get("address").getAsString());
        assertEquals("补单成功", lastToast());
        // A successful create shows its toast and closes the form.
        assertTrue(activity.isFinishing());
    }
}
