/*
 * Fills in the publish-job-ad form as a company and checks the request it sends. pick drives each
 * wheel dialog by setting its NumberPicker to an index and tapping 确定. The address dialog is
 * confirmed with the only chain in the stubbed address tree. The test first shows that a missing
 * company name blocks submission, then completes the form and checks the recruit/recruitOwner
 * body.
 */
package com.syririo.linahu.aliowner.module.employ.employ.add;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.syririo.linahu.aliowner.AppRun.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AddEmployTest extends JobTest {

    /** Picks the wheel entry at index in the picker dialog just shown and confirms it. */
    private void pick(int index) {
        // Reads the latest dialog, so pick must directly follow the click that opened the picker.
        // The picker is found by its type, with no text given.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(root, NumberPicker.class, null)).setValue(index);
        // Tapping 确定 confirms the index set on the line above.
        find(root, TextView.class, "确定").performClick();
    }

    private void type(AddEmployActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A company publishes a job ad: position from skillsList, driving age and region picked, sent to recruit/recruitOwner. */
    @Test
    public void companyPublishesJobAd() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"mobile\":\"13800001111\"}");
        backend.answer("skillsList", "[{\"id\":1,\"skillName\":\"Crane operator\"},{\"id\":2,\"skillName\":\"Excavator operator\"}]");
        backend.answer("vehicleSales/all_address", "[{\"areaId\":\"13\",\"areaName\":\"Hebei\",\"cities\":[{\"areaId\":\"1306\","
                + "\"areaName\":\"Baoding\",\"counties\":[{\"areaId\":\"130602\",\"areaName\":\"Jingxiu\"}]}]}]");
        backend.answer("recruit/recruitOwner", "\"\"");
        AddEmployActivity activity = open(AddEmployActivity.class);

        // After rb_company is chosen, the company name is required, and the request body later
        // carries type 2.
        activity.findViewById(R.id.rb_company).performClick();
        type(activity, R.id.et_real_name, "Zhao");
        // With only the real name filled in, submission stops at the missing company name.
        activity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入公司名称", lastToast());

        type(activity, R.id.et_company_name, "Hengda Lifting");
        activity.findViewById(R.id.et_position).performClick();
        // Index 1 of the stubbed skills is "Excavator operator", which the job field in the body
        // is checked against.
        pick(1);
        type(activity, R.id.et_employ_count, "3");
        activity.findViewById(R.id.et_work_year).performClick();
        // Index 2 of the driving-age wheel must give "5年以上". That wheel has no stub, so its
        // entries come from the screen itself.
        pick(2);
        activity.findViewById(R.id.et_address_area).performClick();
        // Unlike the wheel pickers, the address picker needs settle first, so that the
        // vehicleSales/all_address reply is in place before the dialog is confirmed.
        settle();
        Dialog address = ShadowDialog.getLatestDialog();
        address.findViewById(R.id.tv_address_confirm).performClick();
        type(activity, R.id.et_remark, "Licence for 50T cranes");
        activity.findViewById(R.id.btn_submit).performClick();
        settle();

        JsonObject sent = backend.last("recruit/recruitOwner").json();
        assertEquals(2, sent.get("type").getAsInt());
        assertEquals("Hengda Lifting", sent.get("companyName").getAsString());
        assertEquals("Excavator operator", sent.get("job").getAsString());
        assertEquals("5年以上", sent.get("drivingAge").getAsString());
        // Joining the three fields checks province, city and area together against the stub's
        // single Hebei, Baoding, Jingxiu chain.
        assertEquals("Hebei/Baoding/Jingxiu", sent.get("province").getAsString() + "/" + sent.get("city").getAsString()
                + "/" + sent.get("area").getAsString());
        // No phone is typed into the form; the expected value is the mobile in the login profile.
        assertEquals("13800001111", sent.get("phone").getAsString());
        assertEquals("发布成功", lastToast());
        assertTrue(activity.isFinishing());
    }
}
