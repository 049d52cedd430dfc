/*
 * Opens the ally detail screen with its id packed the way IntentHelper packs it. It checks the
 * detail request and the fields shown, then the car-list launch, then the unbind flow: a confirm
 * dialog, the partner/relieve_partner call and the screen finishing.
 */
package com.syririo.linahu.aliowner.module.ally.info;

import android.content.Intent;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.ally.car.CarListWithAllyActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AllyInfoTest extends JobTest {

    /** The ally of partner/get_partner_info is shown; its cars open by partner id; unbinding after the confirm sends partner/relieve_partner. */
    @Test
    public void showsAllyAndUnbinds() {
        login("{\"authState\":2}");
        backend.answer("partner/get_partner_info", "{\"id\":9,\"partner_id\":77,\"mobile\":\"13800138000\","
                + "\"user_name\":\"Wang Ltd\",\"role_id\":4,\"vehicle_count\":3,\"show_state\":1}");
        backend.answer("partner/relieve_partner", "\"\"");
        // As MineAllyView's row click builds it: IntentHelper.putData(id).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllyInfoActivity.class)
                .putExtra("IntentHelpKey", "{\"java.lang.Integer\":\"5\"}");

        // The extra maps the value's class name to its text form, and the detail request below is
        // expected to carry that id, 5.
        AllyInfoActivity activity = open(AllyInfoActivity.class, intent);

        assertEquals("5", backend.last("partner/get_partner_info").query("id"));
        List<String> texts = AppRun.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("Wang Ltd") && texts.contains("3辆") && texts.contains("真实姓名"));

        // Three ids are in play: the car list opens with partner_id 77 from the answer, not with
        // the row id 9 or the intent id 5.
        activity.findViewById(R.id.tvToDetail).performClick();
        Intent cars = nextStarted(activity);
        assertEquals(CarListWithAllyActivity.class.getName(), cars.getComponent().getClassName());
        assertEquals(77, cars.getIntExtra("id", 0));

        activity.findViewById(R.id.btnUnBind).performClick();
        // The confirm button is inside the latest dialog, and clicking it there stands for the
        // user agreeing to unbind.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        // Unbinding posts the row id 9 in a JSON body, while the details were fetched with id 5 as
        // a query parameter.
        assertEquals(9, backend.last("partner/relieve_partner").json().get("id").getAsInt());
        assertEquals("解绑成功", lastToast());
        // The screen is expected to close itself after a successful unbind.
        assertTrue(activity.isFinishing());
    }
}
