/*
 * Tests applying for a QR plate for a vehicle and paying for it from the wallet. The screen shows
 * the price from vehicle/trailer/money and requires a delivery address picked through a started
 * screen. It then opens a pay dialog and a password dialog that submits to
 * salary/walletPay/trailer. A first reply of 500 must clear the password and close the loading
 * dialog, so a second password can be typed and succeed.
 */
package com.syririo.linahu.aliowner.module.carmanager.applyqrcode;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.carmanager.applyqrcode.dialog.PayDialog;
import com.syririo.linahu.aliowner.module.purse.recharge.dialog.InputPasswordDialog;
import com.syririo.linahu.aliowner.standin.Gps;
import com.syririo.linahu.aliowner.widget.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Gps replaces the location calls, and the amap location package is instrumented so that shadow
 * reaches that library's classes.
 */
@Config(shadows = Gps.class, instrumentedPackages = "com.amap.api.location")
public class ApplyQRCodeTest extends JobTest {

    /** Where the phone is. */
    @Before
    public void placePhone() {
        // Gps.fix is static, so it is set again before each test.
        Gps.fix = new AMapLocation("gps");
        Gps.fix.setCity("南京市");
    }

    /** A QR plate is priced, sent to the address chosen and paid from the wallet; a refused password can be typed again. */
    @Test
    public void appliesAndPaysForQrPlateFromWallet() throws Exception {
        login("{\"roleName\":\"车主\",\"authState\":2,\"walletState\":1,\"isSetPayPassword\":1}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        backend.answer("vehicle/trailer/money", "\"50\"");
        backend.answer("userInfo", "{\"money\":500,\"walletState\":1,\"isSetPayPassword\":1}");
        // The first payment is set to fail with HTTP 500 and this message, which is later expected
        // as the toast.
        backend.fail("salary/walletPay/trailer", 500, "支付密码错误");
        // The truck-crane detail opens this screen with TYPE 2, the plate and the crane id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyQRCodeActivity.class)
                .putExtra("TYPE", 2).putExtra("plateNo", "苏A-QC31").putExtra("id", 31);
        // TYPE 2, the plate and the id 31 arrive as plain extras. The id is later sent as
        // vehicle_id.
        ApplyQRCodeActivity activity = open(ApplyQRCodeActivity.class, intent);
        assertTrue(AppRun.visibleTexts(activity).contains("50.00"));
        activity.findViewById(R.id.tv_apply).performClick();
        // Apply with no address only toasts.
        assertEquals("请选择收货地址", lastToast());

        activity.findViewById(R.id.cl_address).performClick();
        Intent pick = nextStarted(activity);
        Intent picked = new Intent().putExtra("addressInfo", "{\"id\":7,\"name\":\"王五\",\"mobile\":\"13800000007\","
                + "\"province\":\"江苏省\",\"city\":\"南京市\",\"area\":\"鼓楼区\",\"address\":\"中山路1号\"}");
        shadowOf(activity).receiveResult(pick, 99, picked);
        // The picked address is shown as province, city, area and street joined with no separator.
        assertTrue(AppRun.visibleTexts(activity).contains("江苏省南京市鼓楼区中山路1号"));

        activity.findViewById(R.id.tv_apply).performClick();
        settle();
        Thread.sleep(1000); // the pay button takes one tap a second (ClickUtil)
        shown(PayDialog.class).findViewById(R.id.tv_sure).performClick();
        settle();
        // No button is tapped after typing. The password dialog sends once the text is set, which
        // the settle then lets complete.
        EditText password = shown(InputPasswordDialog.class).findViewById(R.id.et_password);
        password.setText("654321");
        settle();
        assertEquals("支付密码错误", lastToast());
        // After the refused password the field is emptied and no loading dialog stays shown, so
        // the next entry works.
        assertEquals("", password.getText().toString());
        assertNull(shown(LoadingDialog.class));

        // Replacing the reply makes the second attempt succeed on the same dialog.
        backend.answer("salary/walletPay/trailer", "\"\"");
        password.setText("123456");
        settle();
        JsonObject sent = backend.last("salary/walletPay/trailer").json();
        assertEquals(31, sent.get("vehicle_id").getAsInt());
        assertEquals(7, sent.get("address_id").getAsInt());
        // The body must not hold the typed password as plain text.
        assertNotEquals("123456", sent.get("pay_password").getAsString());
        assertEquals("支付成功", lastToast());
        assertTrue(activity.isFinishing());
    }

    /**
     * Returns the last dialog of the type that is still showing, in Robolectric's shown order, or
     * null when none is.
     */
    private static Dialog shown(Class<? extends Dialog> type) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Every match overwrites the previous one, so a dialog shown later wins over an
            // earlier one of the same type.
            found = type.isInstance(dialog) && dialog.isShowing() ? dialog : found;
        }
        return found;
    }
}
