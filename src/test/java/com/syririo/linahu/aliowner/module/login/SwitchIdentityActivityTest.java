/*
 * Runs the identity switch under Robolectric: an owner opens Main, the switch screen is opened
 * over it, and one button tap must post the driver role, refresh the session user, toast and
 * finish. Main is paused and stopped before the switch and resumed after, so the driver tab it
 * shows at the end has to come from its resume path reading the reloaded user.
 */
package com.syririo.linahu.aliowner.module.login;

import android.view.View;
import android.widget.TextView;

import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.main.MainActivity;
import com.syririo.linahu.aliowner.util.UserSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SwitchIdentityActivityTest extends JobTest {

    /** An owner switches to driver by switchIdentities; the reloaded user carries the new role and Main, covered
     * meanwhile, shows the driver's tab bar on return. */
    @Test
    public void ownerSwitchesToDriver() {
        login("{\"mobile\":\"13800138000\",\"roleName\":\"车主\",\"authState\":2}");
        backend.answer("switchIdentities", "\"\"");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        main.pause().stop(); // the switch screen covers Main
        // Queued only after Main has settled, so any userInfo call Main makes at startup still
        // sees the owner.
        backend.answer("userInfo", "{\"mobile\":\"13800138000\",\"roleName\":\"驾驶员\",\"authState\":2}");
        SwitchIdentityActivity activity = open(SwitchIdentityActivity.class);
        assertEquals("您当前的身份是“车主”", ((TextView) activity.findViewById(R.id.tvIdentity)).getText().toString());
        activity.findViewById(R.id.btnSwitch).performClick();
        settle();
        // The request names the target role, not the current one.
        assertEquals("驾驶员", backend.last("switchIdentities").json().get("role").getAsString());
        assertTrue(ShadowToast.showedToast("切换成功"));
        assertEquals("驾驶员", UserSession.getUser().getRoleName());
        assertTrue(activity.isFinishing());
        main.start().resume();
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.tv_order_driver).getVisibility());
        main.pause().stop().destroy();
    }
}
