package com.syririo.linahu.aliowner.module.order.userinvoice.apply;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.carmanager.applyqrcode.dialog.PayDialog;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// A tall screen, so that every row of the list is laid out, and the Gps below for the phone's positioning.
@Config(qualifiers = "w400dp-h2400dp", shadows = UserInvoiceApplyTest.Gps.class,
        instrumentedPackages = "com.amap.api.location")
public class UserInvoiceApplyTest extends JobTest {

    /** The phone's positioning (a device): each start gives one fix, on a later main-loop turn. */
    @Implements(AMapLocationClient.class)
    public static class Gps {
        private AMapLocationListener listener;

        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setLocationOption(AMapLocationClientOption option) {
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void startLocation() {
            AMapLocation fix = new AMapLocation("gps");
            fix.setProvince("湖南省");
            fix.setCity("长沙市");
            new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(fix));
        }

        @Implementation
        protected void stopLocation() {
        }
    }

    /** O23: the ticked applications are confirmed by paying their tax from the tax balance with the pay password. */
    @Test
    public void paysTaxOfTickedApplications() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":1,\"walletState\":1,\"isSetPayPassword\":1}");
        backend.answer("userinvoice/orderList", "{\"totalPage\":1,\"list\":["
                + "{\"order_id\":21,\"order_number\":\"N21\",\"tax_amount_with_invoice\":8},"
                + "{\"order_id\":22,\"order_number\":\"N22\",\"tax_amount_with_invoice\":4}]}")
                .answer("userInfo", "{\"roleName\":\"车主\",\"authState\":2,\"taxBalance\":50,\"money\":20,"
                        + "\"walletState\":1,\"isSetPayPassword\":1}")
                .answer("salary/userInvoicePay", "\"\"");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        UserInvoiceApplyActivity activity = open(UserInvoiceApplyActivity.class);

        activity.findViewById(R.id.btnSure).performClick();
        assertEquals("请选择需要确认的订单", lastToast());
        RecyclerView rows = activity.findViewById(R.id.rcv_order);
        rows.getChildAt(0).performClick();
        settle();
        rows.getChildAt(1).performClick();
        settle();
        activity.findViewById(R.id.btnSure).performClick();
        settle();
        Dialog pay = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PayDialog).findFirst().get();
        assertTrue(pay.isShowing());
        pay.findViewById(R.id.tv_sure).performClick();
        settle();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_password)).setText("123456");
        settle();

        JsonObject body = backend.last("salary/userInvoicePay").json();
        assertEquals("[21,22]", body.get("orderIds").toString());
        assertEquals(8, body.get("payType").getAsInt());
        assertEquals(4, body.getAsJsonObject("addressInfo").get("userFrom").getAsInt());
        assertEquals("长沙市", body.getAsJsonObject("addressInfo").get("city").getAsString());
        assertTrue(body.get("payPassword").getAsString().length() > 0);
        assertNotEquals("123456", body.get("payPassword").getAsString());
        assertEquals("支付成功", lastToast());
    }
}
