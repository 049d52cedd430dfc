/*
 * Opens MineOldCustomerActivity as a logged-in user with one phone contact and one bound customer.
 * It checks that the customer row joins the user name with the matching contact's name and that
 * the list asks for pages of 20. It then checks that a row starts VehiclePriceActivity carrying
 * that customer, and that the invite entry starts InviteOldCustomerActivity.
 */
package com.syririo.linahu.aliowner.module.oldcustomer.list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.oldcustomer.invite.InviteOldCustomerActivity;
import com.syririo.linahu.aliowner.module.oldcustomer.price.VehiclePriceActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MineOldCustomerTest extends JobTest {

    /** customer/bind_customer_list is shown with contact names; a row opens its prices, the invite entry the invite screen. */
    @Test
    public void listsOldCustomersWithContactNames() {
        login("{\"authState\":2}");
        // The contact number has spaces, yet it still matches the customer's 13600000000 in the
        // shown row.
        giveContacts("Aunt Chen", "136 0000 0000");
        // userInfo reports customerCount 2, and the test expects iv_new_customer to be shown with
        // it.
        backend.answer("userInfo", "{\"authState\":2,\"customerCount\":2}");
        backend.answer("customer/bind_customer_list", "{\"totalPage\":1,\"list\":["
                + "{\"customer_id\":44,\"user_name\":\"Chen Build\",\"mobile\":\"13600000000\"}]}");

        MineOldCustomerActivity activity = open(MineOldCustomerActivity.class);

        List<String> texts = AppRun.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("Chen Build(通讯录好友Aunt Chen)"));
        // Page size is sent as the query value "20".
        assertEquals("20", backend.last("customer/bind_customer_list").query("pageSize"));
        assertTrue(activity.findViewById(R.id.iv_new_customer).isShown());

        ((RecyclerView) activity.findViewById(R.id.rcv_customer)).getChildAt(0).performClick();
        Intent prices = nextStarted(activity);
        assertEquals(VehiclePriceActivity.class.getName(), prices.getComponent().getClassName());
        // The customer JSON is stored as a string inside IntentHelpKey, so its quotes appear
        // escaped.
        assertTrue(prices.getStringExtra("IntentHelpKey").contains("\\\"customer_id\\\":44"));

        activity.findViewById(R.id.cl_invite_customer).performClick();
        assertEquals(InviteOldCustomerActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
