/*
 * Opens VehiclePriceActivity for customer 44 with extras built as the customer row builds them,
 * and checks that the price list is requested for that user. The tonnage picker refuses while no
 * vehicle type is chosen. The edit dialog of row 0 checks its fields in order. With every field
 * empty it names the one-shift fee first. With five fields filled but et_commander_money empty it
 * names the one-shift commander fee, even though the half-shift commander fee is filled. Once all
 * fields are filled, the modify request mixes the dialog's fees with values from the row and the
 * customer. A success toast follows and the dialog is dismissed.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.price;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.OldCustomerWithList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class VehiclePriceTest extends JobTest {

    /** A customer's prices of customer/vehicle_price_list; the edit dialog checks its fields, then customer/modify_vehicle_price. */
    @Test
    public void setsCustomerPrice() {
        login("{\"authState\":2}");
        backend.answer("customer/vehicle_price_list", "{\"totalPage\":1,\"list\":[{\"Id\":6,\"vehicle_type_id\":1,"
                + "\"type_name\":\"汽车吊\",\"vehicle_tonnage\":\"25吨\",\"tonnage_model\":\"7\",\"is_include_tax\":1}]}");
        backend.answer("customer/modify_vehicle_price", "\"\"");
        // As MineOldCustomerView's row click builds it: IntentHelper.put2(customer).
        JsonObject extras = new JsonObject();
        // The member is named after OldCustomerWithList's class and holds the customer JSON as a
        // string.
        extras.addProperty(OldCustomerWithList.class.getName(), "{\"customer_id\":44,\"user_name\":\"Chen Build\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehiclePriceActivity.class)
                .putExtra("IntentHelpKey", extras.toString());

        VehiclePriceActivity activity = open(VehiclePriceActivity.class, intent);
        // userId is customer_id 44, sent as a JSON body field.
        assertEquals("44", backend.last("customer/vehicle_price_list").json().get("userId").getAsString());

        // The picker is checked before any vehicle type is chosen.
        activity.findViewById(R.id.llTonnageModel).performClick();
        assertEquals("请先选择车辆类型", lastToast());

        ((RecyclerView) activity.findViewById(R.id.rcvPrice)).getChildAt(0).findViewById(R.id.tvEdit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_sure).performClick();
        // The one-shift fee is the first field checked.
        assertEquals("一个台班费用不能为空", lastToast());
        ((EditText) dialog.findViewById(R.id.et_class_money)).setText("1200");
        ((EditText) dialog.findViewById(R.id.et_half_class_money)).setText("700");
        ((EditText) dialog.findViewById(R.id.et_month_money)).setText("30000");
        ((EditText) dialog.findViewById(R.id.et_month_night_money)).setText("45000");
        ((EditText) dialog.findViewById(R.id.et_commander_money_half)).setText("150");
        dialog.findViewById(R.id.tv_sure).performClick();
        // The half-shift commander fee is filled, but the one-shift commander fee is still
        // missing.
        assertEquals("一个台班指挥工费用不能为空", lastToast());
        ((EditText) dialog.findViewById(R.id.et_commander_money)).setText("300");
        dialog.findViewById(R.id.tv_sure).performClick();
        // The request runs once every field is filled.
        settle();

        // id 6 comes from the row's Id, tonnageModel "7" from tonnage_model rather than
        // vehicle_tonnage, and isIncludeTax 1 from is_include_tax.
        JsonObject body = backend.last("customer/modify_vehicle_price").json();
        assertEquals("1200", body.get("classMoney").getAsString());
        assertEquals(44, body.get("userId").getAsInt());
        assertEquals(6, body.get("id").getAsInt());
        assertEquals("7", body.get("tonnageModel").getAsString());
        assertEquals(1, body.get("isIncludeTax").getAsInt());
        assertEquals("修改成功", lastToast());
        // The dialog is dismissed after a successful change.
        assertFalse(dialog.isShowing());
    }
}
