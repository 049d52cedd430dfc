/*
 * Covers the job-wanted side of the app for a driver login. openList logs in, stubs
 * recruit/recruitWantList with one ad and opens the list screen; both tests start from it. The
 * publish test reaches AddJobWantedActivity through the intent the list started and fills the form
 * with its wheel and address dialogs. It checks that a short mobile is refused, then checks the
 * recruit/recruitWant body and that the list is requested again. The delete test goes through the
 * row popup and the confirmation dialog.
 */
package com.syririo.linahu.aliowner.module.employ.jobwanted;

import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.employ.jobwanted.add.AddJobWantedActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.syririo.linahu.aliowner.AppRun.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyJobWantedTest extends JobTest {

    /**
     * The list reply is stubbed before open because the screen requests it while starting. It
     * gives the single row with id 55 that the delete test expects.
     */
    private MyJobWantedActivity openList() {
        login("{\"roleName\":\"司机\",\"authState\":2,\"mobile\":\"13800001111\"}");
        backend.answer("recruit/recruitWantList", "{\"totalPage\":1,\"list\":[{\"id\":55,\"expectJob\":\"Crane operator\","
                + "\"drivingAge\":\"5年以上\",\"province\":\"Hebei\",\"city\":\"Baoding\",\"createTime\":\"2024-06-01\"}]}");
        return open(MyJobWantedActivity.class);
    }

    /** From my job-wanted list, publish a new ad (recruit/recruitWant) and the list reloads. */
    @Test
    public void publishJobWantedFromMyList() {
        MyJobWantedActivity list = openList();
        assertTrue(AppRun.visibleTexts(list).contains("Crane operator"));
        // Stubbed after the list opens but before the add screen opens; the add screen's position
        // and address pickers read these replies.
        backend.answer("skillsList", "[{\"id\":2,\"skillName\":\"Excavator operator\"}]");
        backend.answer("vehicleSales/all_address", "[{\"areaId\":\"13\",\"areaName\":\"Hebei\",\"cities\":[{\"areaId\":\"1306\","
                + "\"areaName\":\"Baoding\",\"counties\":[]}]}]");
        backend.answer("recruit/recruitWant", "\"\"");
        list.findViewById(R.id.tv_add_job_wanted).performClick();
        // The add screen opens from the intent the list actually started, so any extras the list
        // adds are present.
        AddJobWantedActivity add = open(AddJobWantedActivity.class, nextStarted(list));

        ((EditText) add.findViewById(R.id.et_realName)).setText("Sun Ba");
        add.findViewById(R.id.et_position).performClick();
        // The position wheel is confirmed at its first index, which selects the only stubbed
        // skill, "Excavator operator".
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定").performClick();
        add.findViewById(R.id.et_workYear).performClick();
        View years = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(years, NumberPicker.class, null)).setValue(1);
        // Index 1 of this screen's driving-age wheel must give "5年以上", as checked in the body
        // below.
        find(years, TextView.class, "确定").performClick();
        add.findViewById(R.id.et_addressArea).performClick();
        settle();
        // Baoding has an empty counties list in the stub, and the body's area is expected to be
        // "Baoding".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_address_confirm).performClick();
        ((EditText) add.findViewById(R.id.et_remark)).setText("Ten years on excavators");
        ((EditText) add.findViewById(R.id.et_mobile)).setText("1380000");
        // A seven-digit mobile must be refused with the phone-number toast.
        add.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入正确的手机号码", lastToast());

        ((EditText) add.findViewById(R.id.et_mobile)).setText("13900002222");
        add.findViewById(R.id.btn_submit).performClick();
        settle();
        JsonObject sent = backend.last("recruit/recruitWant").json();
        assertEquals("Sun Ba", sent.get("realName").getAsString());
        assertEquals("Excavator operator", sent.get("expectJob").getAsString());
        assertEquals("5年以上", sent.get("drivingAge").getAsString());
        assertEquals("Baoding", sent.get("area").getAsString());
        // The mobile typed on the form is sent as phoneNum, not the login profile's mobile.
        assertEquals("13900002222", sent.get("phoneNum").getAsString());
        assertEquals("发布成功", lastToast());
        assertTrue(add.isFinishing());
        // Two list requests: one when the list opened and one after the add screen finished
        // successfully.
        assertEquals(2, backend.received("recruit/recruitWantList").size());
    }

    /** The row menu's 删除, once confirmed, deletes the ad by id. */
    @Test
    public void deleteJobWantedAfterConfirm() {
        MyJobWantedActivity list = openList();
        backend.answer("recruit/deleteWantRecruit", "\"\"");
        // Finds the first iv_more inside rcv_job_wanted, which belongs to the only row.
        list.findViewById(R.id.rcv_job_wanted).findViewById(R.id.iv_more).performClick();
        find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), TextView.class, "删除").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        // The delete request carries the id 55 stubbed by openList.
        assertEquals(55, backend.last("recruit/deleteWantRecruit").json().get("id").getAsInt());
        assertEquals("删除成功", lastToast());
    }
}
