package com.syririo.linahu.aliowner.module.oldcustomer.list;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.oldcustomer.invite.InviteOldCustomerActivity;
import com.syririo.linahu.aliowner.module.oldcustomer.price.VehiclePriceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineOldCustomerTest extends JobTest {

    /** Gives the phone one contact, as the contacts provider would, and the permission to read it. */
    private static void giveContact(final String name, final String number) {
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(new Object[]{name, number});
                return cursor;
            }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // ContactLoadTask reads them at once instead of on a thread that settle() does not wait for.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** K1: customer/bind_customer_list is shown with contact names; a row opens its prices, the invite entry the invite screen. */
    @Test
    public void listsOldCustomersWithContactNames() {
        login("{\"authState\":2}");
        giveContact("Aunt Chen", "136 0000 0000");
        backend.answer("userInfo", "{\"authState\":2,\"customerCount\":2}");
        backend.answer("customer/bind_customer_list", "{\"totalPage\":1,\"list\":["
                + "{\"customer_id\":44,\"user_name\":\"Chen Build\",\"mobile\":\"13600000000\"}]}");

        MineOldCustomerActivity activity = open(MineOldCustomerActivity.class);

        List<String> texts = AppRun.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("Chen Build(通讯录好友Aunt Chen)"));
        assertEquals("20", backend.last("customer/bind_customer_list").query("pageSize"));
        assertTrue(activity.findViewById(R.id.iv_new_customer).isShown());

        ((RecyclerView) activity.findViewById(R.id.rcv_customer)).getChildAt(0).performClick();
        Intent prices = nextStarted(activity);
        assertEquals(VehiclePriceActivity.class.getName(), prices.getComponent().getClassName());
        assertTrue(prices.getStringExtra("IntentHelpKey").contains("\\\"customer_id\\\":44"));

        activity.findViewById(R.id.cl_invite_customer).performClick();
        assertEquals(InviteOldCustomerActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
