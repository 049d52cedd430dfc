/*
 * Tests asking an ally for a price change. The screen is opened with an AllyInfo in the
 * IntentHelpKey extra. It loads partner/vehicle_price_list for that ally and the logged-in owner.
 * Setting a price on a row opens a dialog. Its confirm sends partner/modify_vehicle_price_apply
 * with the changed price and the row's other prices.
 */
package com.syririo.linahu.aliowner.module.ally.price.set;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.bean.AllyInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VehiclePriceWithAllyTest extends JobTest {

    /** The ally's prices of partner/vehicle_price_list; a changed price goes to partner/modify_vehicle_price_apply with the row's other prices. */
    @Test
    public void requestsPriceChange() {
        // userId 12 from the login is expected back as ownerId.
        login("{\"authState\":2,\"userId\":12}");
        backend.answer("partner/vehicle_price_list", "{\"totalPage\":1,\"list\":[{\"id\":1,\"vehicle_type_id\":3,"
                + "\"type_name\":\"挖机\",\"vehicle_tonnage\":\"PC200\",\"tonnage_model\":\"4\",\"class_money\":800,"
                + "\"broken_money\":900,\"broken_month_money\":20000,\"month_money\":15000}]}");
        backend.answer("partner/modify_vehicle_price_apply", "\"\"");
        // As AllyInfoView's clSetPrice builds it: IntentHelper.put2(allyInfo).
        JsonObject extras = new JsonObject();
        // The extra maps the AllyInfo class name to that object's JSON. Its partner_id 77 becomes
        // partnerId.
        extras.addProperty(AllyInfo.class.getName(), "{\"id\":9,\"partner_id\":77}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VehiclePriceWithAllyActivity.class)
                .putExtra("IntentHelpKey", extras.toString());

        VehiclePriceWithAllyActivity activity = open(VehiclePriceWithAllyActivity.class, intent);

        assertEquals("77", backend.last("partner/vehicle_price_list").json().get("partnerId").getAsString());
        assertEquals("12", backend.last("partner/vehicle_price_list").json().get("ownerId").getAsString());
        // class_money 800 is shown with two decimals and a yuan suffix.
        assertTrue(AppRun.visibleTexts(activity).contains("800.00元"));

        ((RecyclerView) activity.findViewById(R.id.rcvPrice)).getChildAt(0).findViewById(R.id.setPrice).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_class_money)).setText("850");
        dialog.findViewById(R.id.tv_sure).performClick();
        settle();

        JsonObject body = backend.last("partner/modify_vehicle_price_apply").json();
        // The edited price goes as typed ("850"), while the untouched ones go with two decimals,
        // for example 900 as "900.00". The untouched values are therefore the dialog's formatted
        // texts.
        assertEquals("850", body.get("classMoney").getAsString());
        assertEquals("900.00", body.get("brokenMoney").getAsString());
        assertEquals("20000.00", body.get("brokenMonthMoney").getAsString());
        // vehicle_type_id 3 and tonnage_model "4" of the row are sent as vehicleTypeId and
        // tonnageModel.
        assertEquals(3, body.get("vehicleTypeId").getAsInt());
        assertEquals("4", body.get("tonnageModel").getAsString());
        assertEquals(77, body.get("partnerId").getAsInt());
        assertEquals("修改成功", lastToast());
    }
}
