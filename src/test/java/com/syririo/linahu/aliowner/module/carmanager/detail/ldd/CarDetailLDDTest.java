/*
 * Tests switching a crawler crane's super-lift setting. The screen is opened with vehicle id 30.
 * It shows the loaded isSuperlift as text, and its picker dialog sends vehicle/updateVehicleInfo
 * with is_superlift. The screen then reloads the detail, which is why the reply is swapped to
 * crane(1) before the picker is opened.
 */
package com.syririo.linahu.aliowner.module.carmanager.detail.ldd;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CarDetailLDDTest extends JobTest {

    /**
     * Builds the detail reply with isSuperlift set to the argument, 0 or 1.
     */
    private static String crane(int superLift) {
        return "{\"crawlerCraneId\":32,\"crawlerCraneNumber\":\"LD-32\",\"tonnage\":\"80\",\"isSuperlift\":" + superLift + ","
                + "\"physicalPhotographs\":\"\",\"certificate\":\"\",\"commercialInsurance\":\"\",\"annualSurvey\":\"\","
                + "\"registrationCertificate\":\"\",\"auditingState\":1}";
    }

    /** The super-lift picked ("具备") is sent as is_superlift 1 and the screen reloads to show it. */
    @Test
    public void switchesSuperLiftCapability() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        // isSuperlift 0 is shown as "不具备".
        backend.answer("vehicle/vehicleDetail", crane(0));
        backend.answer("monitor/condition", "[]");
        backend.answer("vehicle/updateVehicleInfo", "\"\"");
        // CarAdapter opens the detail with the row's vehicle id through IntentHelper.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarDetailLDDActivity.class)
                .putExtra("IntentHelpKey", "{\"java.lang.Integer\":\"30\"}");
        CarDetailLDDActivity activity = open(CarDetailLDDActivity.class, intent);
        assertEquals("不具备", ((TextView) activity.findViewById(R.id.tv_super_up)).getText().toString());

        // The reply is swapped first, so the reload after the update sees isSuperlift 1.
        backend.answer("vehicle/vehicleDetail", crane(1));
        activity.findViewById(R.id.ll_update_super_up).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = find(picker, NumberPicker.class, null);
        // The assertion expects the wheel to start on "具备", so 确定 picks it without turning the
        // wheel.
        assertEquals("具备", wheel.getDisplayedValues()[wheel.getValue()]);
        find(picker, TextView.class, "确定").performClick();
        settle();
        JsonObject sent = backend.last("vehicle/updateVehicleInfo").json();
        // The update uses the id 30 from the intent, not the crawlerCraneId 32 in the detail.
        assertEquals(30, sent.get("id").getAsInt());
        assertEquals(1, sent.get("is_superlift").getAsInt());
        assertEquals("修改成功", lastToast());
        assertEquals("具备", ((TextView) activity.findViewById(R.id.tv_super_up)).getText().toString());
    }

    /** The first view of the type (with the text, when given) under view. */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // Searches depth-first, checking the view itself before its children, and returns null
        // when nothing matches. When text is given, the match is cast to TextView, so type must
        // then be TextView or a subclass.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
