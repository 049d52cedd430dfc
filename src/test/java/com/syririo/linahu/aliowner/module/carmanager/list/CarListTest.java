/*
 * Robolectric tests of the vehicle list. The list shows the vehicles found, filters by type,
 * deletes a row after a confirm dialog, and opens or closes a row's device by its equipment id.
 * openList logs in an owner and answers the search with two vehicles. row returns a laid-out row
 * by adapter position, and tapText taps the clickable ancestor of a labelled view. Each test
 * queues the answers its clicks need before clicking.
 */
package com.syririo.linahu.aliowner.module.carmanager.list;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.syririo.linahu.aliowner.AppRun.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A tall screen, so every row of the list is laid out. */
@Config(qualifiers = "h2000dp")
public class CarListTest extends JobTest {

    /**
     * Row 0 has equipment id EQ11 and isOpen 1, so its switch closes the device. Row 1 has an
     * empty equipment id, so its switch is refused.
     */
    private static final String CARS = "{\"totalPage\":1,\"list\":["
            + "{\"vehicleId\":11,\"vehicleType\":\"挖机\",\"vehicleTypeId\":3,\"plateNumber\":\"苏A-WJ11\",\"tonnage\":\"20\","
            + "\"equipmentId\":\"EQ11\",\"isOpen\":1,\"vehicleStatus\":0,\"workStatus\":3,\"auditState\":1},"
            + "{\"vehicleId\":12,\"vehicleType\":\"汽车吊\",\"vehicleTypeId\":1,\"plateNumber\":\"苏A-QC12\",\"tonnage\":\"25\","
            + "\"equipmentId\":\"\",\"isOpen\":0,\"vehicleStatus\":1,\"workStatus\":1,\"auditState\":1}]}";

    private CarListActivity openList() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        backend.answer("vehicle/vehicleSearch", CARS);
        return open(CarListActivity.class);
    }

    /** The list shows the vehicles found, and a filter picked from its panel is sent with page 1. */
    @Test
    public void listsVehiclesAndFiltersByType() {
        CarListActivity activity = openList();
        assertTrue(AppRun.visibleTexts(activity).contains("苏A-WJ11"));
        assertTrue(AppRun.visibleTexts(activity).contains("苏A-QC12"));
        // The first search, sent on open, carries no type filter.
        assertFalse(backend.last("vehicle/vehicleSearch").json().has("vehicleTypeId"));

        // llCarType opens the type panel, and the label is looked for in its rcv_type list after
        // settle.
        activity.findViewById(R.id.llCarType).performClick();
        settle();
        tapText(activity.findViewById(R.id.rcv_type), "挖机");
        settle();
        // Type id 3 matches the excavator row's vehicleTypeId in CARS.
        assertEquals(3, backend.last("vehicle/vehicleSearch").json().get("vehicleTypeId").getAsInt());
        assertEquals(1, backend.last("vehicle/vehicleSearch").json().get("page").getAsInt());
    }

    /** Deleting a row after the confirm dialog sends the vehicle's id and reloads the list. */
    @Test
    public void deletesVehicleAfterConfirm() {
        CarListActivity activity = openList();
        backend.answer("vehicle/vehicleDelete", "\"\"");
        // Row 1 is the vehicle with id 12.
        row(activity, 1).findViewById(R.id.btn_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(withText(dialog.getWindow().getDecorView(), "确定要删除该条记录吗"));
        // The delete goes out after this confirm tap.
        dialog.findViewById(R.id.tv_sure).performClick();
        settle();
        assertEquals(12, backend.last("vehicle/vehicleDelete").json().get("id").getAsInt());
        // There are two searches: one on open and one reload after the delete.
        assertEquals(2, backend.received("vehicle/vehicleSearch").size());
    }

    /** The status switch closes an open device by its equipment id; a row without one is refused. */
    @Test
    public void switchesDeviceByEquipmentId() {
        CarListActivity activity = openList();
        backend.answer("vehicle/device/close", "\"\"");
        row(activity, 0).findViewById(R.id.ll_status).performClick();
        settle();
        // Because the row has isOpen 1, the close call is made, and it is sent with equipment_id
        // EQ11.
        assertEquals("EQ11", backend.last("vehicle/device/close").json().get("equipment_id").getAsString());
        assertEquals("关闭成功", lastToast());

        row(activity, 1).findViewById(R.id.ll_status).performClick();
        settle();
        assertEquals("该车辆还没有设备ID，无法操作", lastToast());
        // The refused row sends no open request.
        assertNull(backend.last("vehicle/device/open"));
    }

    private static View row(CarListActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.rcv_car);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view that shows the text, or the nearest parent that takes taps. */
    private static void tapText(View root, String text) {
        View view = withText(root, text);
        // The tap goes to the first ancestor with a click listener, since the label may have none.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
