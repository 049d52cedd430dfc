package com.syririo.linahu.aliowner.module.ally.list;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.module.ally.invite.InviteAllyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MineAllyTest extends JobTest {

    /** The phone's contacts, as the contacts provider gives them. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Old Wang", "138 0013-8000"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A1: the allies of partner/bind_partner_list are shown with the contact name their mobile has; "邀请" opens InviteAllyActivity. */
    @Test
    public void listsAlliesWithContactNames() {
        login("{\"authState\":2,\"roleName\":\"车主\"}");
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        backend.answer("userInfo", "{\"authState\":2,\"partnerCount\":1}");
        backend.answer("partner/bind_partner_list", "{\"totalPage\":1,\"list\":["
                + "{\"id\":5,\"mobile\":\"13800138000\",\"user_name\":\"Wang Ltd\"},"
                + "{\"id\":6,\"mobile\":\"13900000000\",\"user_name\":\"Li Ltd\"}]}");

        MineAllyActivity activity = open(MineAllyActivity.class);
        System.out.println("DBG " + AppRun.visibleTexts(activity) + " " + backend.received().size() + " " + lastToast());

        assertTrue(AppRun.visibleTexts(activity).contains("Wang Ltd(通讯录好友Old Wang)"));
        assertTrue(AppRun.visibleTexts(activity).contains("Li Ltd"));
        assertEquals("1", backend.last("partner/bind_partner_list").query("page"));
        activity.findViewById(com.syririo.linahu.aliowner.R.id.tv_text).performClick();
        assertEquals(InviteAllyActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
