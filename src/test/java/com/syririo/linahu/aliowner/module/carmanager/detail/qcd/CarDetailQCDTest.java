/*
 * Drives the truck-crane detail screen under Robolectric to check that the emergency state needs a
 * place picked on the map, and that this place is sent with the vehicle's id. The @Before hook
 * fixes the GPS position and the places the map search returns. openTruck logs in an owner and
 * queues answers for the detail and monitor requests. The test then walks the status dialog, the
 * address dialog and AddressMapActivity, and hands the map's result back to the detail activity by
 * hand. Each backend answer is queued before the click or screen that sends its request.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.qcd;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.map.AddressMapActivity;
import com.syririo.linahu.aliowner.standin.AMapGeocoder;
import com.syririo.linahu.aliowner.standin.AMapPlaces;
import com.syririo.linahu.aliowner.standin.Gps;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Gps and AMapGeocoder are applied as shadows, and the AMap location and geocoder packages are
 * instrumented so Robolectric can put those shadows over their classes.
 */
@Config(shadows = {Gps.class, AMapGeocoder.class},
        instrumentedPackages = {"com.amap.api.location", "com.amap.api.services.geocoder"})
public class CarDetailQCDTest extends JobTest {

    /** Where the phone is, and the places around it that AMap knows. */
    @Before
    public void placePhone() {
        // Gps.fix is static, so each test sets a new fix before its activity starts.
        Gps.fix = new AMapLocation("gps");
        Gps.fix.setLatitude(32.0);
        Gps.fix.setLongitude(118.8);
        Gps.fix.setCity("南京市");
        // The values asserted at the end (latitude 32.001, the province, city and district, and
        // the name shown in the address field) are those of the second place given here.
        AMapPlaces.give(
                new AMapPlaces.Place("玄武湖公园", "玄武巷1号", "江苏省", "南京市", "玄武区", 32.0005, 118.8005),
                new AMapPlaces.Place("南京站", "龙蟠路111号", "江苏省", "南京市", "玄武区", 32.001, 118.801),
                new AMapPlaces.Place("夫子庙", "贡院街152号", "江苏省", "南京市", "秦淮区", 32.02, 118.79));
    }

    // The detail answer carries truckCraneId 31, but the status change is asserted with id 30, so
    // the id sent comes from the intent extra and not from this answer.
    private static final String TRUCK = "{\"truckCraneId\":31,\"plateNumber\":\"苏A-QC31\",\"tonnage\":\"25\","
            + "\"jobTonnage\":\"25\",\"vehicleState\":0,\"physicalPhotographs\":\"\",\"drivingLicense\":\"\","
            + "\"insurancePhotos\":\"\",\"auditingState\":1}";

    private CarDetailQCDActivity openTruck() {
        // Login and the detail and monitor answers are set up before open, because the screen's
        // first requests go out while the activity starts.
        login("{\"roleName\":\"车主\",\"authState\":2}");
        backend.answer("vehicle/vehicleDetail", TRUCK);
        backend.answer("monitor/condition", "[]");
        // CarAdapter opens the detail with the row's vehicle id through IntentHelper.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDetailQCDActivity.class)
                .putExtra("IntentHelpKey", "{\"java.lang.Integer\":\"30\"}");
        return open(CarDetailQCDActivity.class, intent);
    }

    /** Emergency needs a place picked on the map (AddressMapActivity); it is sent with status 2. */
    @Test
    public void setsEmergencyStateAtPlacePickedOnMap() {
        CarDetailQCDActivity activity = openTruck();
        // The status-change answer is queued before any dialog opens, so it is in place when the
        // last confirm posts.
        backend.answer("vehicle/vehicleStatusChange", "\"\"");
        activity.findViewById(R.id.ll_update_car_status).performClick();
        Dialog status = ShadowDialog.getLatestDialog();
        // cl_rushdeal picks the emergency option, and btnSure then opens a second dialog for the
        // address, which getLatestDialog returns next.
        status.findViewById(R.id.cl_rushdeal).performClick();
        status.findViewById(R.id.btnSure).performClick();
        Dialog address = ShadowDialog.getLatestDialog();
        // Confirming with the address field still empty is refused with a toast.
        address.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择抢险地址", lastToast());

        address.findViewById(R.id.ll_map).performClick();
        // nextStarted returns the intent the detail started for the map. Robolectric does not
        // launch started activities, so the test opens it by hand.
        Intent pickPlace = nextStarted(activity);
        AddressMapActivity map = open(AddressMapActivity.class, pickPlace);
        ListView places = map.findViewById(R.id.lv_poi);
        // performItemClick calls the list's item listener as a tap at position 1 would, which
        // picks the second place given in placePhone.
        places.performItemClick(places.getChildAt(1), 1, 1);
        map.findViewById(R.id.btn_confirm).performClick();
        ShadowActivity picked = shadowOf(map);
        // The result is delivered with the same intent that started the map, so it reaches the
        // detail's result handling, which fills the address dialog's field.
        shadowOf(activity).receiveResult(pickPlace, picked.getResultCode(), picked.getResultIntent());
        assertEquals("南京站", ((EditText) address.findViewById(R.id.et_address)).getText().toString());

        ((EditText) address.findViewById(R.id.et_address_detail)).setText("北广场3号门");
        address.findViewById(R.id.tv_sure).performClick();
        // settle runs before the request is read, because the send finishes after the click.
        settle();
        JsonObject sent = backend.last("vehicle/vehicleStatusChange").json();
        // 30 comes from the IntentHelper extra, and status 2 marks emergency.
        assertEquals(30, sent.get("id").getAsInt());
        assertEquals(2, sent.get("status").getAsInt());
        assertEquals(32.001, sent.get("latitude").getAsDouble(), 1e-9);
        assertEquals("江苏省", sent.get("province").getAsString());
        assertEquals("南京市", sent.get("city").getAsString());
        assertEquals("玄武区", sent.get("area").getAsString());
        assertEquals("南京站", sent.get("address").getAsString());
        // The typed detail goes out as location, and the picked place name goes out as address.
        assertEquals("北广场3号门", sent.get("location").getAsString());
        assertEquals("修改成功", lastToast());
    }
}
