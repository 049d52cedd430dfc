package com.syririo.linahu.aliowner.module.ally.invite;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InviteAllyTest extends JobTest {

    /** Gives the phone two contacts, as the contacts provider would, and the permission to read them. */
    private static void giveContacts() {
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(new Object[]{"Old Wang", "138 0013 8000"});
                cursor.addRow(new Object[]{"Old Li", "139-0000-0000"});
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

    /** The invite screen (the Mine-ally "邀请"): contacts already invited are marked; the picked ones go to partner/invite_partners. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void invitesPickedContacts() {
        login("{\"authState\":2}");
        giveContacts();
        backend.answer("partner/bind_partner_list_info", "[{\"mobile\":\"13900000000\",\"status\":1}]");
        backend.answer("partner/invite_partners", "\"\"");

        InviteAllyActivity activity = open(InviteAllyActivity.class);

        List<String> texts = AppRun.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("Old Wang") && texts.contains("Old Li") && texts.contains("等待验证"));
        activity.findViewById(R.id.btn_invite).performClick();
        assertEquals("请选择要邀请的联系人", lastToast());

        RecyclerView list = activity.findViewById(R.id.rcv_contact);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null && "Old Wang".contentEquals(name.getText())) {
                list.getChildAt(i).findViewById(R.id.cst_item).performClick();
            }
        }
        activity.findViewById(R.id.btn_invite).performClick();
        settle();
        assertEquals("[\"13800138000\"]", backend.last("partner/invite_partners").json().get("mobiles").toString());
        assertEquals("邀请发送成功", lastToast());
    }
}
