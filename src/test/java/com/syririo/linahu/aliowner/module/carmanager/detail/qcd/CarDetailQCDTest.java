package com.syririo.linahu.aliowner.module.carmanager.detail.qcd;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.Gps;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.map.AddressMapActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = {Gps.class, CarDetailQCDTest.Geocoder.class},
        instrumentedPackages = {"com.amap.api.location", "com.amap.api.services.geocoder"})
public class CarDetailQCDTest extends JobTest {

    /** Where the phone is. */
    @Before
    public void placePhone() {
        Gps.fix = new AMapLocation("gps");
        Gps.fix.setLatitude(32.0);
        Gps.fix.setLongitude(118.8);
        Gps.fix.setCity("南京市");
    }

    /** AMap's reverse-geocoding web service: two places around any point. */
    @Implements(GeocodeSearch.class)
    public static class Geocoder {
        private GeocodeSearch.OnGeocodeSearchListener listener;

        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setOnGeocodeSearchListener(GeocodeSearch.OnGeocodeSearchListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void getFromLocationAsyn(RegeocodeQuery query) {
            RegeocodeAddress address = new RegeocodeAddress();
            address.setProvince("江苏省");
            address.setCity("南京市");
            address.setDistrict("玄武区");
            address.setPois(Arrays.asList(
                    new PoiItem("p1", new LatLonPoint(32.01, 118.81), "玄武湖公园", ""),
                    new PoiItem("p2", new LatLonPoint(32.02, 118.82), "南京站", "")));
            new Handler(Looper.getMainLooper()).post(() -> listener.onRegeocodeSearched(new RegeocodeResult(query, address), 1000));
        }
    }

    private static final String TRUCK = "{\"truckCraneId\":31,\"plateNumber\":\"苏A-QC31\",\"tonnage\":\"25\","
            + "\"jobTonnage\":\"25\",\"vehicleState\":0,\"physicalPhotographs\":\"\",\"drivingLicense\":\"\","
            + "\"insurancePhotos\":\"\",\"auditingState\":1}";

    private CarDetailQCDActivity openTruck() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        backend.answer("vehicle/vehicleDetail", TRUCK);
        backend.answer("monitor/condition", "[]");
        // CarAdapter opens the detail with the row's vehicle id through IntentHelper.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDetailQCDActivity.class)
                .putExtra("IntentHelpKey", "{\"java.lang.Integer\":\"30\"}");
        return open(CarDetailQCDActivity.class, intent);
    }

    /** V6: emergency needs a place picked on the map (AddressMapActivity); it is sent with status 2. */
    @Test
    public void setsEmergencyStateAtPlacePickedOnMap() {
        CarDetailQCDActivity activity = openTruck();
        backend.answer("vehicle/vehicleStatusChange", "\"\"");
        activity.findViewById(R.id.ll_update_car_status).performClick();
        Dialog status = ShadowDialog.getLatestDialog();
        status.findViewById(R.id.cl_rushdeal).performClick();
        status.findViewById(R.id.btnSure).performClick();
        Dialog address = ShadowDialog.getLatestDialog();
        address.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择抢险地址", lastToast());

        address.findViewById(R.id.ll_map).performClick();
        Intent pickPlace = nextStarted(activity);
        AddressMapActivity map = open(AddressMapActivity.class, pickPlace);
        ListView places = map.findViewById(R.id.lv_poi);
        places.performItemClick(places.getChildAt(1), 1, 1);
        map.findViewById(R.id.btn_confirm).performClick();
        ShadowActivity picked = shadowOf(map);
        shadowOf(activity).receiveResult(pickPlace, picked.getResultCode(), picked.getResultIntent());
        assertEquals("南京站", ((EditText) address.findViewById(R.id.et_address)).getText().toString());

        ((EditText) address.findViewById(R.id.et_address_detail)).setText("北广场3号门");
        address.findViewById(R.id.tv_sure).performClick();
        settle();
        JsonObject sent = backend.last("vehicle/vehicleStatusChange").json();
        assertEquals(30, sent.get("id").getAsInt());
        assertEquals(2, sent.get("status").getAsInt());
        assertEquals(32.02, sent.get("latitude").getAsDouble(), 1e-9);
        assertEquals("江苏省", sent.get("province").getAsString());
        assertEquals("南京市", sent.get("city").getAsString());
        assertEquals("玄武区", sent.get("area").getAsString());
        assertEquals("南京站", sent.get("address").getAsString());
        assertEquals("北广场3号门", sent.get("location").getAsString());
        assertEquals("修改成功", lastToast());
    }
}
