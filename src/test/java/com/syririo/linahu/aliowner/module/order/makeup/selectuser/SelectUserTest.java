/*
 * Checks SelectUserActivity opened for an existing order, as the order row menu opens it. The
 * first test picks a number from the contacts screen, lets it be looked up, and submits a sign
 * order for that user. The second shows that a lookup failure keeps submit disabled. The third
 * shows that editing the number after a lookup drops the user found.
 */
package com.syririo.linahu.aliowner.module.order.makeup.selectuser;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.common.ContactActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Attach the paying user to an order, opened as the order row's menu "选择用户" opens it (FROM 2). */
public class SelectUserTest extends JobTest {

    /**
     * Logs in as owner 5, then opens the screen with FROM 2 and the given orderId, the extras the
     * order menu passes.
     */
    private SelectUserActivity openForOrder(long orderId) {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":5}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectUserActivity.class)
                .putExtra("FROM", 2).putExtra("orderId", orderId);
        return open(SelectUserActivity.class, intent);
    }

    /** A number picked from the contacts is looked up, and the sign order for that user is submitted. */
    @Test
    public void attachesTheUserPickedFromContacts() {
        backend.answer("order/accountInfo", "{\"id\":91,\"name\":\"Chen Jiu\"}").answer("order/addOrderUser", "\"\"");
        SelectUserActivity activity = openForOrder(61);
        assertFalse(activity.findViewById(R.id.btn_submit).isEnabled()); // nobody looked up yet
        ((EditText) activity.findViewById(R.id.et_account)).setText("1361234567");
        settle();
        // A ten-digit account sends no lookup. The eleven-digit one in
        // editedAccountDropsTheUserFound does.
        assertNull(backend.last("order/accountInfo"));

        // The contact's number holds a space and a dash. Below, it reaches the lookup with both
        // removed.
        giveContacts("Chen Jiu", "136 1234-5678");
        activity.findViewById(R.id.iv_phone_list).performClick();
        // The contacts screen is started for a result, so its request intent is taken from the
        // for-result queue.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ContactActivity.class.getName(), request.intent.getComponent().getClassName());
        ContactActivity contacts = open(ContactActivity.class, request.intent);
        assertTrue(AppRun.visibleTexts(contacts).contains("Chen Jiu"));
        ((RecyclerView) contacts.findViewById(R.id.rcv_contact)).getChildAt(1).findViewById(R.id.rl_container).performClick();
        assertTrue(contacts.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(contacts).getResultCode());
        // The contact picked is handed back to the user screen by hand, with RESULT_OK and the
        // contact screen's result intent.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(contacts).getResultIntent());
        settle();

        // "136 1234-5678" is looked up as "13612345678".
        assertEquals("13612345678", backend.last("order/accountInfo").query("account"));
        assertTrue(AppRun.visibleTexts(activity).contains("Chen Jiu"));
        // The sign-order option gives orderPayType 1 in the request.
        activity.findViewById(R.id.cl_sign_order).performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        // The params are compared as the exact JSON string, so the key order and the field set
        // both count.
        assertEquals("{\"orderId\":61,\"orderPayType\":1,\"userId\":91}", backend.last("order/addOrderUser").params);
        assertTrue(activity.isFinishing());
    }

    /** An account the server does not know shows its message and the submit button is disabled. */
    @Test
    public void unknownAccountCannotBeSubmitted() {
        // The lookup answers HTTP 500 with the server message, which the screen shows as a toast.
        backend.fail("order/accountInfo", 500, "该账户不存在");
        SelectUserActivity activity = openForOrder(61);
        ((EditText) activity.findViewById(R.id.et_account)).setText("13600000000");
        settle();
        assertEquals("该账户不存在", lastToast());
        assertFalse(activity.findViewById(R.id.btn_submit).isEnabled());
        // The account info block stays hidden when the lookup fails.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_account_info).getVisibility());
    }

    /** Editing a found account into an incomplete number drops that user, so it can't be submitted. */
    @Test
    public void editedAccountDropsTheUserFound() {
        backend.answer("order/accountInfo", "{\"id\":91,\"name\":\"Chen Jiu\"}");
        SelectUserActivity activity = openForOrder(61);
        EditText account = activity.findViewById(R.id.et_account);
        account.setText("13612345678");
        settle();
        assertTrue(activity.findViewById(R.id.btn_submit).isEnabled());
        account.setText("1361234567");
        // Deleting one digit disables submit at once, with no settle() and no new request.
        assertFalse(activity.findViewById(R.id.btn_submit).isEnabled());
    }
}
