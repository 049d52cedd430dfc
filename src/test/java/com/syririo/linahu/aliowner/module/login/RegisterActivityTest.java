/*
 * Checks that choosing the owner card and pressing next starts the register form with the role
 * code 1.
 */
package com.syririo.linahu.aliowner.module.login;

import android.content.Intent;

import com.google.gson.JsonParser;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RegisterActivityTest extends JobTest {

    /** Picking the owner role passes 1 (driver is 0) on to the register form. */
    @Test
    public void ownerRoleGoesToRegisterForm() {
        RegisterActivity activity = open(RegisterActivity.class);
        activity.findViewById(R.id.cl_carowner).performClick();
        activity.findViewById(R.id.btn_next).performClick();
        Intent next = nextStarted(activity);
        assertEquals(RegisterNextActivity.class.getName(), next.getComponent().getClassName());
        // The extra is a JSON object keyed by Integer's class name. Other screens pack values the
        // same way with JsonObject or String keys.
        assertEquals(1, new JsonParser().parse(next.getStringExtra("IntentHelpKey")).getAsJsonObject()
                .get(Integer.class.getName()).getAsInt());
    }
}
