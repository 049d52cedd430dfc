package com.syririo.linahu.aliowner.module.agent;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ApplyAgentTest extends JobTest {

    /** With no area chosen the code asks for one; a chosen city is applied for as a city agency. */
    @Test
    public void appliesForACityAgency() {
        login("{\"id\":1,\"mobile\":\"13800001111\",\"authState\":2}");
        backend.answer("agent/areaList", "[{\"areaId\":37,\"areaName\":\"山东省\",\"cities\":[{\"areaId\":3701,\"areaName\":\"济南市\"},"
                + "{\"areaId\":3702,\"areaName\":\"青岛市\"}]}]");
        backend.answer("agent/apply", "\"ok\"");
        ApplyAgentActivity activity = open(ApplyAgentActivity.class);
        assertTrue(AppRun.visibleTexts(activity).contains("山东省"));

        // The toast is asserted right after the click with no settle, so the refusal has to be
        // raised at once on the main thread.
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请选择您要代理的区域", lastToast());
        // Selecting the city level is followed by settle, so whatever it triggers is finished
        // before the city names are looked for.
        activity.findViewById(R.id.rb_city).performClick();
        settle();
        assertTrue(AppRun.visibleTexts(activity).contains("青岛市"));
        RecyclerView cities = activity.findViewById(R.id.rcvCity);
        // Adapter position 1 is the second served city, areaId 3702, which the body check below
        // expects; position 0 would give 3701.
        cities.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.btnSubmit).performClick();
        settle();
        assertEquals("申请成功", lastToast());
        JsonObject body = backend.last("agent/apply").json();
        // applyType 1 is the value a city-level choice sends.
        assertEquals(1, body.get("applyType").getAsInt());
        assertEquals(3702, body.get("areaId").getAsInt());
    }
}
