/*
 * Drives the invoice-application screen through a full payment under Robolectric. Before each test
 * a fixed phone location is placed in Gps. The test registers the backend answers before opening
 * the screen: two orders with tax 8 and 4, a tax balance of 50, and a pay reply. It then ticks
 * rows, opens and closes the pay dialog, and confirms with a password. It checks that the shown
 * total follows the ticked rows and inspects the JSON body posted to salary/userInvoicePay.
 */
package com.syririo.linahu.aliowner.module.order.userinvoice.apply;

import android.Manifest;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.carmanager.applyqrcode.dialog.PayDialog;
import com.syririo.linahu.aliowner.standin.Gps;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A tall screen, so that every row of the list is laid out, and the Gps below for the phone's positioning.
@Config(qualifiers = "w400dp-h2400dp", shadows = Gps.class,
        instrumentedPackages = "com.amap.api.location")
public class UserInvoiceApplyTest extends JobTest {

    /** Where the phone is. */
    @Before
    public void placePhone() {
        // The city set here is what the pay request's addressInfo.city must carry later, so the
        // two values must be changed together.
        Gps.fix = new AMapLocation("gps");
        Gps.fix.setProvince("湖南省");
        Gps.fix.setCity("长沙市");
    }

    /** The ticked applications are confirmed by paying their tax (the total shown follows the ticks) from the tax
     * balance with the pay password. */
    @Test
    public void paysTaxOfTickedApplications() {
        // The login JSON marks the wallet as opened and a pay password as set, which the flow
        // needs to reach the pay and password dialogs.
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":1,\"walletState\":1,\"isSetPayPassword\":1}");
        backend.answer("userinvoice/orderList", "{\"totalPage\":1,\"list\":["
                + "{\"order_id\":21,\"order_number\":\"N21\",\"tax_amount_with_invoice\":8},"
                + "{\"order_id\":22,\"order_number\":\"N22\",\"tax_amount_with_invoice\":4}]}")
                .answer("userInfo", "{\"roleName\":\"车主\",\"authState\":2,\"taxBalance\":50,\"money\":20,"
                        + "\"walletState\":1,\"isSetPayPassword\":1}")
                .answer("salary/userInvoicePay", "\"\"");
        // Coarse location is granted before the screen opens, so the fixed position can be read;
        // the addressInfo checks at the end depend on it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        UserInvoiceApplyActivity activity = open(UserInvoiceApplyActivity.class);

        // With no row ticked yet, confirming only produces the 请选择需要确认的订单 toast.
        activity.findViewById(R.id.btnSure).performClick();
        assertEquals("请选择需要确认的订单", lastToast());
        RecyclerView rows = activity.findViewById(R.id.rcv_order);
        // Ticks order 21 (tax 8); settle() lets the queued work finish before the next click reads
        // the selection.
        rows.getChildAt(0).performClick();
        settle();
        activity.findViewById(R.id.btnSure).performClick();
        settle();
        // The PayDialog is picked out by type from all shown dialogs. The same instance is closed
        // here and then expected to be shown again below.
        Dialog pay = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PayDialog).findFirst().get();
        pay.findViewById(R.id.iv_Close).performClick();
        // Ticks order 22 (tax 4) as well, so both rows are selected.
        rows.getChildAt(1).performClick();
        settle();
        activity.findViewById(R.id.btnSure).performClick();
        settle();
        // The earlier dialog instance is shown again, not a new one. Its total is 8 + 4 = 12,
        // formatted as ￥12.00.
        assertTrue(pay.isShowing());
        assertEquals("￥12.00", ((TextView) pay.findViewById(R.id.tv_total_amount)).getText().toString());
        pay.findViewById(R.id.tv_sure).performClick();
        settle();
        // The password dialog opened by tv_sure. Typing six digits is expected to submit by
        // itself, since no button is pressed before the request is read.
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_password)).setText("123456");
        settle();

        JsonObject body = backend.last("salary/userInvoicePay").json();
        // orderIds holds both ticked ids in the order they were ticked. payType 8 and
        // addressInfo.userFrom 4 are fixed values of this request.
        assertEquals("[21,22]", body.get("orderIds").toString());
        assertEquals(8, body.get("payType").getAsInt());
        assertEquals(4, body.getAsJsonObject("addressInfo").get("userFrom").getAsInt());
        assertEquals("长沙市", body.getAsJsonObject("addressInfo").get("city").getAsString());
        // The password must reach the server non-empty and different from the typed 123456, so it
        // is transformed before sending.
        assertTrue(body.get("payPassword").getAsString().length() > 0);
        assertNotEquals("123456", body.get("payPassword").getAsString());
        assertEquals("支付成功", lastToast());
    }
}
