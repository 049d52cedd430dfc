/*
 * Tests the four vehicle detail screens with one shared check. Each screen is opened with vehicle
 * id 30 and loads vehicle/vehicleDetail and monitor/condition. The check asserts the screen's own
 * texts and the camera name, and expects the play-failure toast. It clicks the first photo and
 * expects an ImagePreviewDialog, then checks that id 30 reached both requests.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.carmanager.detail.digging.CarDetailWJJActivity;
import com.syririo.linahu.aliowner.module.carmanager.detail.ldd.CarDetailLDDActivity;
import com.syririo.linahu.aliowner.module.carmanager.detail.qcd.CarDetailQCDActivity;
import com.syririo.linahu.aliowner.module.carmanager.detail.td.CarDetailTDActivity;
import com.syririo.linahu.aliowner.widget.ImagePreviewDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CarDetailMonitorTest extends JobTest {

    /**
     * Only physicalPhotographs holds a URL, so the first grid cell is that photo.
     */
    private static final String PHOTOS = "\"physicalPhotographs\":\"http://img/a.jpg\",\"certificate\":\"\","
            + "\"drivingLicense\":\"\",\"insurancePhotos\":\"\",\"commercialInsurance\":\"\",\"annualSurvey\":\"\","
            + "\"registrationCertificate\":\"\",\"sequenceNumber\":\"SN-1\",\"auditingState\":1,\"vehicleState\":0";

    /** Each of the four detail screens shows its vehicle, previews its photos and plays its monitor (the player stand-in fails to play). */
    @Test
    public void detailScreensShowVehicleAndMonitor() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        // One camera with one channel, whose deviceName each screen must show.
        backend.answer("monitor/condition", "[{\"deviceName\":\"吊臂摄像头\",\"deviceSerial\":\"D1\","
                + "\"deviceCode\":\"C1\",\"accessToken\":\"at\",\"channels\":[{\"channelNo\":1}]}]");
        // For the truck crane, jobTonnage "25,50" is a list, and "50" is expected among the shown
        // texts.
        check(CarDetailQCDActivity.class, "{\"plateNumber\":\"苏A-QC31\",\"tonnage\":\"25\",\"jobTonnage\":\"25,50\"," + PHOTOS + "}",
                "苏A-QC31", "汽车吊", "50");
        check(CarDetailLDDActivity.class, "{\"crawlerCraneNumber\":\"LD-32\",\"tonnage\":\"80\"," + PHOTOS + "}",
                "LD-32", "履带吊");
        check(CarDetailTDActivity.class, "{\"certificateNumber\":\"TD-33\",\"tonnage\":\"8\"," + PHOTOS + "}",
                "TD-33", "塔吊");
        check(CarDetailWJJActivity.class, "{\"diggingMachineNumber\":\"WJ-34\",\"model\":\"PC200\",\"openState\":\"1\","
                + PHOTOS + "}", "WJ-34", "PC200");
    }

    private void check(Class<? extends Activity> screen, String detail, String... shown) {
        // The reply is replaced per screen, so each screen reads its own detail JSON.
        backend.answer("vehicle/vehicleDetail", detail);
        // CarAdapter opens a detail screen with the row's vehicle id through IntentHelper.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("IntentHelpKey", "{\"java.lang.Integer\":\"30\"}");
        Activity activity = open(screen, intent);
        List<String> texts = AppRun.visibleTexts(activity);
        for (String text : shown) {
            assertTrue(screen.getSimpleName() + " " + texts, texts.contains(text));
        }
        assertTrue(texts.contains("吊臂摄像头"));
        assertEquals("监控画面播放失败", lastToast());
        GridView photos = activity.findViewById(R.id.gv_car_picture);
        // Position 0 is the one photo with a URL.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImagePreviewDialog);
        assertEquals(30, backend.last("vehicle/vehicleDetail").json().get("id").getAsInt());
        // The id goes in the body for the detail and in the query string for the monitor.
        assertEquals("30", backend.last("monitor/condition").query("id"));
    }
}
