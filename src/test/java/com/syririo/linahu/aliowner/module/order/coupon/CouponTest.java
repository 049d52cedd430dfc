/*
 * Checks the coupon list screen. The first load shows each coupon with its amount, and a state tab
 * reloads the list with that state. The brand dealer picker is fed by its own endpoint, and on
 * submit it narrows the list while keeping the chosen tab's state.
 */
package com.syririo.linahu.aliowner.module.order.coupon;

import android.view.View;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.syririo.linahu.aliowner.AppRun.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CouponTest extends JobTest {

    /** My cash coupons with their total, narrowed by state tab and brand dealer. */
    @Test
    public void listsCouponsByStateAndDealer() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":1}");
        // An amount of 50 is shown as ¥50.00, with two decimals.
        backend.answer("order/selectOwnerCouponList", "{\"totalCouponAmount\":50,\"page\":{\"totalPage\":1,"
                + "\"list\":[{\"couponName\":\"Spring voucher\",\"amount\":50,\"brandDealerAccount\":\"acc\"}]}}")
                .answer("order/selectOwnerCouponBrandDealer", "[]");
        CouponActivity activity = open(CouponActivity.class);
        View decor = activity.getWindow().getDecorView();
        List<String> texts = AppRun.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("Spring voucher") && texts.contains("¥50.00"));

        withText(decor, "未使用").performClick();
        settle();
        assertEquals("1", backend.last("order/selectOwnerCouponList").json().get("state").getAsString());

        activity.findViewById(R.id.etBrand).performClick();
        settle();
        assertEquals("没有数据", lastToast());
        // Once one dealer is answered, confirming the picker takes that dealer, and its
        // brandDealerId 7 is sent as the string "7".
        backend.answer("order/selectOwnerCouponBrandDealer", "[{\"brandDealerId\":7,\"brandName\":\"Sany\","
                + "\"brandDealerAccount\":\"acc\",\"brandDealerName\":\"North\"}]");
        activity.findViewById(R.id.etBrand).performClick();
        settle();
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        activity.findViewById(R.id.tvSubmit).performClick();
        settle();
        JsonObject body = backend.last("order/selectOwnerCouponList").json();
        assertEquals("7", body.get("brandDealerId").getAsString());
        // The state 1 chosen on the earlier tab is still sent along with the dealer filter.
        assertEquals("1", body.get("state").getAsString());
    }
}
