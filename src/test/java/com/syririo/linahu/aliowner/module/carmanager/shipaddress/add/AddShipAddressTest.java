/*
 * Fills the new shipping-address form step by step and checks that each missing field is refused
 * in turn: the name first, then the region, then the detail. The region comes from
 * AddressPickerDialog, which is fed by the area tree answered for areaId -1. The test moves the
 * city wheel, fires its change listener by hand so the county wheel refills, picks a county and
 * confirms. The final add request carries the typed name and mobile, the picked province, city and
 * area, and the typed detail, and the screen then closes.
 */
package com.syririo.linahu.aliowner.module.carmanager.shipaddress.add;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.dialog.AddressPickerDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddShipAddressTest extends JobTest {

    /**
     * One province with two cities. The second city has two counties, so city index 1 and county
     * index 1 pick 苏州市 and 吴中区.
     */
    private static final String AREAS = "[{\"areaId\":\"1\",\"areaName\":\"江苏省\",\"cities\":["
            + "{\"areaId\":\"11\",\"areaName\":\"南京市\",\"counties\":[{\"areaId\":\"111\",\"areaName\":\"鼓楼区\"}]},"
            + "{\"areaId\":\"12\",\"areaName\":\"苏州市\",\"counties\":[{\"areaId\":\"121\",\"areaName\":\"姑苏区\"},"
            + "{\"areaId\":\"122\",\"areaName\":\"吴中区\"}]}]}]";

    /** A new address needs each field (the code's messages), takes its region from the picker and is added. */
    @Test
    public void addsAddressWithPickedRegion() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        backend.answer("vehicleSales/all_address", AREAS);
        backend.answer("vehicle/trailer/address/add", "\"\"");
        // "新建地址" on the address list opens this screen with no extras.
        AddShipAddressActivity activity = open(AddShipAddressActivity.class);
        // tv_text is the submit action, and with nothing filled in, the name is the first field
        // refused.
        activity.findViewById(R.id.tv_text).performClick();
        assertEquals("请输入收件人姓名", lastToast());
        ((EditText) activity.findViewById(R.id.etRealName)).setText("王五");
        ((EditText) activity.findViewById(R.id.etPhone)).setText("13800000007");
        activity.findViewById(R.id.tv_text).performClick();
        assertEquals("请选择所在地区", lastToast());

        // Tapping the region field requests the area tree, sent with areaId -1.
        activity.findViewById(R.id.etAddress).performClick();
        settle();
        assertEquals(-1, backend.last("vehicleSales/all_address").json().get("areaId").getAsInt());
        Dialog picker = null;
        // The loop keeps the last shown AddressPickerDialog and skips any other shown dialogs.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            picker = dialog instanceof AddressPickerDialog ? dialog : picker;
        }
        NumberPicker city = picker.findViewById(R.id.np_city);
        city.setValue(1);
        // NumberPicker.setValue does not call the change listener, so the listener is called by
        // hand to reload the county wheel for the second city.
        shadowOf(city).getOnValueChangeListener().onValueChange(city, 0, 1);
        ((NumberPicker) picker.findViewById(R.id.np_county)).setValue(1);
        picker.findViewById(R.id.tv_address_confirm).performClick();
        // The field shows province, city and county joined with no separator.
        assertEquals("江苏省苏州市吴中区", ((EditText) activity.findViewById(R.id.etAddress)).getText().toString());
        activity.findViewById(R.id.tv_text).performClick();
        assertEquals("请输入详细地址", lastToast());
        // No add request has gone out while a field was missing.
        assertNull(backend.last("vehicle/trailer/address/add"));

        ((EditText) activity.findViewById(R.id.etAddressDetail)).setText("东吴北路8号");
        activity.findViewById(R.id.tv_text).performClick();
        settle();
        JsonObject sent = backend.last("vehicle/trailer/address/add").json();
        assertEquals("王五", sent.get("name").getAsString());
        assertEquals("13800000007", sent.get("mobile").getAsString());
        assertEquals("江苏省", sent.get("province").getAsString());
        assertEquals("苏州市", sent.get("city").getAsString());
        assertEquals("吴中区", sent.get("area").getAsString());
        assertEquals("东吴北路8号", sent.get("address").getAsString());
        assertEquals("添加成功", lastToast());
        assertTrue(activity.isFinishing());
    }
}
