/*
 * Checks the tools screen. A tool loaded as not owned is changed through the picker dialog opened
 * from its row. The change sends the tool's id with isHas 1, and the list is loaded again.
 */
package com.syririo.linahu.aliowner.module.tools;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.syririo.linahu.aliowner.AppRun.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ToolsTest extends JobTest {

    /** My tools come from tools/getTools; picking 具备 for one sends isHas 1 for it and reloads. */
    @Test
    public void declareToolOwned() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        // is_has 0 is the state expected to show 不具备 in the list.
        backend.answer("tools/getTools", "[{\"tools_id\":7,\"name\":\"Outrigger pads\",\"is_has\":0}]");
        backend.answer("tools/updateToolsStatus", "\"\"");
        ToolsActivity activity = open(ToolsActivity.class);
        List<String> texts = AppRun.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("Outrigger pads") && texts.contains("不具备"));

        ((android.support.v7.widget.RecyclerView) activity.findViewById(R.id.rcv_tools)).getChildAt(0).performClick();
        // The wheel and the 确定 button are found in the dialog's decor view, the wheel by class and
        // the button by its text. Value 0, the wheel's first item, is what the assertions below
        // tie to isHas 1.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, NumberPicker.class, null)).setValue(0);
        find(picker, TextView.class, "确定").performClick();
        settle();
        JsonObject sent = backend.last("tools/updateToolsStatus").json();
        assertEquals(1, sent.get("isHas").getAsInt());
        // toolsId 7 is the tools_id of the only listed tool.
        assertEquals(7, sent.get("toolsId").getAsInt());
        // Two list requests are expected: one when the screen opened and one reload after the
        // update.
        assertEquals(2, backend.received("tools/getTools").size());
    }
}
