/*
 * Opens an ally's car list with the extras the ally card sets, then drives its two filters. The
 * type picker re-requests partner/get_partner_vehicle_list with the chosen type. The tonnage
 * picker is refused until a type is set, and with an empty tonnage answer it shows a toast. pick
 * and find work on the latest Robolectric dialog, which holds the NumberPicker and its confirm
 * button.
 */
package com.syririo.linahu.aliowner.module.ally.car;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CarListWithAllyTest extends JobTest {

    /** Picks the item at index on the picker the trigger opens, and confirms it. */
    private static void pick(View trigger, int index) {
        // The trigger's click must create the dialog synchronously, since the latest dialog is
        // read right after it with no settle.
        trigger.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        // The confirm button is found by its label text, and found.get(0) takes the first match.
        dialog.getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        ((NumberPicker) find((ViewGroup) dialog.getWindow().getDecorView())).setValue(index);
        found.get(0).performClick();
    }

    private static View find(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Depth-first search: a direct NumberPicker child is returned, any other ViewGroup
            // child is searched in turn, and plain leaf views yield null. The first picker in
            // layout order wins.
            View hit = child instanceof NumberPicker ? child : child instanceof ViewGroup ? find((ViewGroup) child) : null;
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** An ally's cars from partner/get_partner_vehicle_list, filtered by the picked type; tonnage needs a type first. */
    @Test
    public void browsesAllyCarsByType() {
        login("{\"authState\":2}");
        backend.answer("partner/get_partner_vehicle_list", "{\"totalPage\":1,\"list\":[{\"vehicle_type_id\":3,"
                + "\"vehicle_tonnage\":\"PC200\",\"license_plate\":\"ENG-4711\",\"vehicle_state\":0}]}");
        backend.answer("partner/get_partner_tonnage", "[]");
        // As AllyInfoView's tvToDetail builds it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CarListWithAllyActivity.class)
                .putExtra("id", 77).putExtra("name", "Wang Ltd");

        CarListWithAllyActivity activity = open(CarListWithAllyActivity.class, intent);

        assertTrue(AppRun.visibleTexts(activity).contains("Wang Ltd的车"));
        assertTrue(AppRun.visibleTexts(activity).contains("ENG-4711"));
        assertEquals("77", backend.last("partner/get_partner_vehicle_list").query("partner_id"));
        // Before any type is picked, the vehicle_type parameter is still sent, but empty.
        assertEquals("", backend.last("partner/get_partner_vehicle_list").query("vehicle_type"));

        activity.findViewById(R.id.llTonnageModel).performClick();
        assertEquals("请先选择车辆类型", lastToast());

        // Index 2 on the type picker is expected to map to vehicle type id 3, the value checked
        // after settle.
        pick(activity.findViewById(R.id.llCarType), 2);
        settle();
        assertEquals("3", backend.last("partner/get_partner_vehicle_list").query("vehicle_type"));

        // Now that a type is set, the tonnage click makes a request carrying that type. The served
        // empty array leads to the toast asserted below.
        activity.findViewById(R.id.llTonnageModel).performClick();
        settle();
        assertEquals("3", backend.last("partner/get_partner_tonnage").query("vehicle_type"));
        assertEquals("该车主没有这个类型的车辆", lastToast());
    }
}
