/*
 * Robolectric tests of the crawler-crane detail screen. They change its state to repair, delete
 * it, and pay its terminal fee through the pay dialog. The @Before hook sets a fixed GPS fix with
 * province, city and district. openTower logs in an owner with a wallet and a pay password, and
 * queues a detail answer whose vehicleState the caller picks. Two helpers find a shown dialog by
 * its class and tap a labelled view. Each test queues the answers its clicks need before clicking,
 * and reads the sent JSON after settle.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.td;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.carmanager.applyqrcode.dialog.PayDialog;
import com.syririo.linahu.aliowner.standin.Gps;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.syririo.linahu.aliowner.AppRun.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Only the location package is instrumented, so that the Gps shadow can cover AMap's location
 * class.
 */
@Config(shadows = Gps.class, instrumentedPackages = "com.amap.api.location")
public class CarDetailTDTest extends JobTest {

    /** Where the phone is. */
    @Before
    public void placePhone() {
        Gps.fix = new AMapLocation("gps");
        Gps.fix.setLongitude(118.8);
        Gps.fix.setLatitude(32.0);
        // Province, city and district are set on the fix because the Alipay request carries its
        // city inside addressInfo.
        Gps.fix.setProvince("江苏省");
        Gps.fix.setCity("南京市");
        Gps.fix.setDistrict("玄武区");
    }

    /**
     * Builds the detail answer with the given vehicleState, so a test can open in one state and
     * have the reload after a change see another.
     */
    private static String tower(int state) {
        return "{\"crawlerCraneId\":33,\"certificateNumber\":\"TD-33\",\"tonnage\":\"8\",\"vehicleState\":" + state + ","
                + "\"physicalPhotographs\":\"\",\"certificate\":\"\",\"auditingState\":1,\"equipmentAmount\":300}";
    }

    private CarDetailTDActivity openTower(int state) {
        // The login carries walletState 1 and a set pay password. The payment test later answers
        // userInfo with walletState 0, and the pay dialog refuses that wallet as frozen.
        login("{\"roleName\":\"车主\",\"authState\":2,\"walletState\":1,\"isSetPayPassword\":1}");
        backend.answer("vehicle/vehicleDetail", tower(state));
        backend.answer("monitor/condition", "[]");
        // CarAdapter opens the detail with the row's vehicle id through IntentHelper.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDetailTDActivity.class)
                .putExtra("IntentHelpKey", "{\"java.lang.Integer\":\"30\"}");
        return open(CarDetailTDActivity.class, intent);
    }

    /** Repair is confirmed and sent as status 1; from repair, emergency is refused with the code's message. */
    @Test
    public void setsRepairStateAfterConfirm() {
        CarDetailTDActivity activity = openTower(0);
        // The status-change answer is queued before the dialog chain starts.
        backend.answer("vehicle/vehicleStatusChange", "\"\"");
        activity.findViewById(R.id.ll_update_car_status).performClick();
        Dialog status = ShadowDialog.getLatestDialog();
        status.findViewById(R.id.cl_repair).performClick();
        status.findViewById(R.id.btnSure).performClick();
        // The detail answer is swapped to state 1 before the confirm, so the reload after the
        // change sees the repair state. The later emergency attempt is refused because of it.
        backend.answer("vehicle/vehicleDetail", tower(1));
        // tv_sure belongs to the confirm dialog that btnSure opened for repair.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        JsonObject sent = backend.last("vehicle/vehicleStatusChange").json();
        assertEquals(30, sent.get("id").getAsInt());
        assertEquals(1, sent.get("status").getAsInt());
        assertEquals("修改成功", lastToast());
        // There are two detail requests: one when the screen opened and one reload after the
        // change succeeded.
        assertEquals(2, backend.received("vehicle/vehicleDetail").size());

        activity.findViewById(R.id.ll_update_car_status).performClick();
        status = ShadowDialog.getLatestDialog();
        status.findViewById(R.id.cl_rushdeal).performClick();
        status.findViewById(R.id.btnSure).performClick();
        // The refusal reflects the state from the reloaded tower(1) answer, which shows the reload
        // took effect.
        assertEquals("抱歉，您当前是报修状态，无法改为抢险状态", lastToast());
    }

    /** Deleting from the detail sends the vehicle id, says so and closes the screen. */
    @Test
    public void deletesVehicleFromDetail() {
        CarDetailTDActivity activity = openTower(0);
        backend.answer("vehicle/vehicleDelete", "\"\"");
        // The delete is sent straight from the button with no confirm dialog in between, unlike
        // the list screen's delete.
        activity.findViewById(R.id.btn_delete).performClick();
        settle();
        assertEquals(30, backend.last("vehicle/vehicleDelete").json().get("id").getAsInt());
        assertEquals("删除成功", lastToast());
        assertTrue(activity.isFinishing());
    }

    /** A frozen wallet is refused; Alipay asks the server for an Alipay order and hands it to Alipay (which answers unpaid). */
    @Test
    public void paysTerminalFeeByAlipay() throws Exception {
        CarDetailTDActivity activity = openTower(0);
        // Coarse location is granted before paying, and the Alipay request's addressInfo carries
        // the city from the GPS fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The fresh userInfo answer sets walletState 0, which makes the wallet choice fail with
        // the frozen message.
        backend.answer("userInfo", "{\"money\":500,\"walletState\":0,\"isSetPayPassword\":1}");
        backend.answer("salary/alipay/equipment", "\"alipay-order-33\"");
        activity.findViewById(R.id.btn_pay).performClick();
        settle();
        // The PayDialog is found by its class among the shown dialogs rather than taken as the
        // latest dialog.
        Dialog pay = shown(PayDialog.class);
        Thread.sleep(1000); // the pay button takes one tap a second (ClickUtil)
        // With the wallet choice as the default, this confirm reaches the frozen-wallet check.
        pay.findViewById(R.id.tv_sure).performClick();
        assertEquals("您的钱包已冻结,请选择其他支付方式", lastToast());

        // The label itself has no listener, so tapText climbs to the row that switches the choice
        // to Alipay.
        tapText(pay.getWindow().getDecorView(), "支付宝支付");
        Thread.sleep(1000);
        // This tap waits a further second because of the same one-tap-a-second limit.
        pay.findViewById(R.id.tv_sure).performClick();
        settle();
        JsonObject sent = backend.last("salary/alipay/equipment").json();
        assertEquals(30, sent.get("vehicle_id").getAsInt());
        // addressInfo carries userFrom 4 and the fix's city, and vehicle_id is the 30 from the
        // intent.
        assertEquals(4, sent.getAsJsonObject("addressInfo").get("userFrom").getAsInt());
        assertEquals("南京市", sent.getAsJsonObject("addressInfo").get("city").getAsString());
        // No wallet-pay request was made, which shows the Alipay path alone ran.
        assertNull(backend.last("salary/walletPay/equipment"));
        assertEquals("支付未完成", lastToast());
    }

    /**
     * Returns the first shown dialog that is an instance of the given class, or null when none is
     * shown.
     */
    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog)) {
                return dialog;
            }
        }
        return null;
    }

    /** Taps the view that shows the text, or the nearest parent that takes taps. */
    private static void tapText(View root, String text) {
        View view = withText(root, text);
        // A label often has no listener of its own, so the tap goes to the nearest ancestor that
        // has one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
