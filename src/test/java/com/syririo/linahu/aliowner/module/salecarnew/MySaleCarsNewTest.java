/*
 * Checks the owner's list of cars on sale: one canned car is listed with its title and price.
 * Deleting it through the row's delete button and the confirm dialog sends that car's id and shows
 * a success toast.
 */
package com.syririo.linahu.aliowner.module.salecarnew;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MySaleCarsNewTest extends JobTest {

    /** My cars on sale (Mine): listed from vehicleSales/car/mySellVehicleList, one taken off through vehicleSales/car/delete. */
    @Test
    public void myCarsOnSaleListedAndDeleted() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        backend.answer("vehicleSales/car/mySellVehicleList", "{\"totalPage\":1,\"list\":[{\"id\":12,\"title\":\"XCMG 25T truck crane\","
                + "\"price\":368000,\"province\":\"Hebei\",\"city\":\"Baoding\",\"create_time\":\"2024-06-03\"}]}");
        // An empty JSON string answers the delete call made after the dialog is confirmed.
        backend.answer("vehicleSales/car/delete", "\"\"");
        MySaleCarsNewActivity activity = open(MySaleCarsNewActivity.class);
        List<String> texts = AppRun.visibleTexts(activity);
        // The answer's price 368000 is expected with a currency sign and two decimals, as
        // ￥368000.00.
        assertTrue(texts.toString(), texts.contains("XCMG 25T truck crane") && texts.contains("￥368000.00"));

        // findViewById inside the RecyclerView finds the first tv_delete, and there is only one
        // row here.
        activity.findViewById(R.id.rcv_car).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        // The id sent, 12, is the id of the only listed car.
        assertEquals(12, backend.last("vehicleSales/car/delete").json().get("id").getAsInt());
        assertEquals("删除成功", lastToast());
    }
}
