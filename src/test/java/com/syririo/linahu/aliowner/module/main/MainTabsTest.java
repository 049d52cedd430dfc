/*
 * Drives Main's enter, message and mine tabs for an owner whose reloaded userInfo decides each
 * gate. The enter tab first sends an uncertified owner to certification, then needs the coarse
 * location permission before showing the per-type counts; the message tab lists fixed categories
 * filled from message/getMessage and opens a category's list; the mine tab shows the state and
 * entries of an uncertified owner and sends it to certification. MainView.fragments is read by
 * index to tell which tab's fragment is showing.
 */
package com.syririo.linahu.aliowner.module.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.certificate.carowner.certificate.CertificateCarOwnerActivity;
import com.syririo.linahu.aliowner.module.enter.qichediao.QiCheDiaoEnterActivity;
import com.syririo.linahu.aliowner.module.message.MessageListActivity;
import com.syririo.linahu.aliowner.widget.ConfirmDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainTabsTest extends JobTest {

    private static final String OWNER = "{\"roleName\":\"车主\",\"authState\":2}";

    /** The enter tab sends an uncertified owner to certification and needs the location permission ("定位权限被禁用…"); then it shows the counts per type and opens the chosen type's entry. */
    @Test
    public void enterTabNeedsCertificationAndLocationThenOpensTheChosenType() {
        login(OWNER);
        // Login says certified but the reloaded user has authState 0, so the first tap meets the
        // certification dialog.
        backend.answer("userInfo", "{\"roleName\":\"车主\",\"authState\":0}");
        // Its count of 3 is what tv_qcd_count shows once the tab opens.
        backend.answer("vehicle/listVehicleType", "[{\"vehicleId\":1,\"count\":3}]");
        MainActivity activity = open(MainActivity.class);

        activity.findViewById(R.id.tv_enter).performClick();
        settle();
        shownConfirmDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(CertificateCarOwnerActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        // Certified now, so the next tap reaches the location check.
        backend.answer("userInfo", OWNER);
        activity.findViewById(R.id.tv_enter).performClick();
        settle();
        assertEquals("定位权限被禁用，请在设置中打开权限再使用", lastToast());
        // Index 1 of MainView.fragments is the enter tab's fragment, still hidden while the
        // permission is missing.
        assertTrue(MainView.fragments.get(1).isHidden());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        activity.findViewById(R.id.tv_enter).performClick();
        settle();
        assertFalse(MainView.fragments.get(1).isHidden());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_qcd_count)).getText().toString());
        activity.findViewById(R.id.cl_qcd).performClick();
        assertEquals(QiCheDiaoEnterActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /** The message tab shows the categories of message/getMessage; the order row opens its list (type 3). */
    @Test
    public void messageTabOpensACategory() {
        login(OWNER);
        backend.answer("userInfo", OWNER);
        backend.answer("message/getMessage", "{\"orderMessageeCount\":2,\"orderMessage\":{\"id\":1,\"content\":\"Order 12 confirmed\"}}");
        MainActivity activity = open(MainActivity.class);

        activity.findViewById(R.id.tv_message).performClick();
        settle();
        assertFalse(MainView.fragments.get(4).isHidden());
        RecyclerView rows = activity.findViewById(R.id.rcv_message);
        // The answer fills only the order category, yet 12 rows are expected, with the order row
        // at position 3.
        assertEquals(12, rows.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
        // position 3 is scrolled into view and settled first.
        rows.scrollToPosition(3);
        settle();
        View orders = rows.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("订单消息", ((TextView) orders.findViewById(R.id.tvType)).getText().toString());
        assertEquals("Order 12 confirmed", ((TextView) orders.findViewById(R.id.tvMessage)).getText().toString());

        backend.answer("message/messageListByType", "{\"totalPage\":1,\"list\":[{\"id\":4,\"content\":\"Order 12 paid\"}]}");
        orders.performClick();
        Intent started = nextStarted(activity);
        assertEquals(MessageListActivity.class.getName(), started.getComponent().getClassName());
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, started).setup().get();
        settle();
        // The order row asks its list for type 3.
        assertEquals(3, backend.last("message/messageListByType").json().get("type").getAsInt());
        assertTrue(AppRun.visibleTexts(list).contains("Order 12 paid"));
    }

    /** The mine tab shows the owner's entries and state; an uncertified owner is sent to certification. */
    @Test
    public void mineTabGatesEntriesOnCertification() {
        // Uncertified both at login and on reload.
        String uncertified = "{\"roleName\":\"车主\",\"authState\":0,\"mobile\":\"13800138000\"}";
        login(uncertified);
        backend.answer("userInfo", uncertified);
        MainActivity activity = open(MainActivity.class);

        activity.findViewById(R.id.tv_mine).performClick();
        settle();
        assertFalse(MainView.fragments.get(5).isHidden());
        assertEquals("未认证", ((TextView) activity.findViewById(R.id.tv_identity)).getText().toString());
        // For this user the driver entry is shown and the invite entry hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_driver).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cl_invite).getVisibility());

        // The tap opens a ConfirmDialog whose sure button leads to certification.
        activity.findViewById(R.id.cl_driver).performClick();
        ConfirmDialog gate = shownConfirmDialog();
        assertEquals("前往认证身份", ((TextView) gate.findViewById(R.id.tv_sure)).getText().toString());
        gate.findViewById(R.id.tv_sure).performClick();
        assertEquals(CertificateCarOwnerActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /**
     * Returns the last ConfirmDialog still showing, or null; dialogs dismissed in earlier steps
     * are skipped, and a null result fails the caller on its next findViewById.
     */
    private static ConfirmDialog shownConfirmDialog() {
        ConfirmDialog shown = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ConfirmDialog && dialog.isShowing()) {
                shown = (ConfirmDialog) dialog;
            }
        }
        return shown;
    }
}
