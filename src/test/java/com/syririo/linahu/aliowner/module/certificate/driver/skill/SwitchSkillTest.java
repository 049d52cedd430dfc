/*
 * Exercises the skill switcher. The first test lists three skills and rejects a submit of the
 * skill that is already current. An uncertified pick is sent to the certification screen with its
 * skill id and isSwitch set, and a certified pick is switched through switchSkills, after which
 * the screen finishes. The second test makes the skill list fail and checks that submit then sends
 * nothing and leaves the screen open.
 */
package com.syririo.linahu.aliowner.module.certificate.driver.skill;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.certificate.driver.certificate.CertificateDriverActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SwitchSkillTest extends JobTest {

    /** The current skill is refused, an uncertified one leads to certification, a certified one is switched to. */
    @Test
    public void switchesToACertifiedSkill() {
        // currentSkill in the login payload names the skill that submit treats as already active.
        login("{\"id\":2,\"mobile\":\"13900002222\",\"roleName\":\"驾驶员\",\"authState\":2,\"currentSkill\":\"汽吊车驾驶员\"}");
        backend.answer("skills", "[{\"id\":1,\"skillName\":\"汽吊车驾驶员\",\"state\":\"已认证\"},"
                + "{\"id\":2,\"skillName\":\"履带吊驾驶员\",\"state\":\"已认证\"},{\"id\":3,\"skillName\":\"挖机操作手\",\"state\":\"未认证\"}]");
        backend.answer("switchSkills", "\"ok\"");
        SwitchSkillActivity activity = open(SwitchSkillActivity.class);
        RecyclerView rows = activity.findViewById(R.id.rcv_skill);

        activity.findViewById(R.id.btn_submit).performClick();
        // With no row picked, the selection is still the current skill, so submit only toasts.
        assertEquals("当前技能已经是汽吊车驾驶员", lastToast());
        // Row 2 is the uncertified skill, id 3.
        rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_check).performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        // The confirm dialog for an uncertified skill leads on to certification rather than to a
        // switch.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Intent certify = nextStarted(activity);
        assertEquals(CertificateDriverActivity.class.getName(), certify.getComponent().getClassName());
        // The extra is parsed twice: the outer JSON map gives, under the JsonObject class name, a
        // string that is itself the JSON flags object.
        JsonObject extra = new JsonParser().parse(new JsonParser().parse(certify.getStringExtra("IntentHelpKey"))
                .getAsJsonObject().get(JsonObject.class.getName()).getAsString()).getAsJsonObject();
        assertEquals(3, extra.get("skillId").getAsInt());
        assertTrue(extra.get("isSwitch").getAsBoolean());

        // Lets pending work finish before the next pick.
        settle();
        // Row 1 is certified with id 2, so submit switches at once and sends skill 2.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_check).performClick();
        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("切换成功", lastToast());
        assertEquals(2, backend.last("switchSkills").json().get("skill").getAsInt());
        // A successful switch closes the screen.
        assertTrue(activity.isFinishing());
    }

    /** While the skills have not arrived, submit does nothing instead of crashing the screen. */
    @Test
    public void submitBeforeTheSkillsArriveDoesNothing() {
        login("{\"id\":2,\"roleName\":\"驾驶员\",\"authState\":2,\"currentSkill\":\"汽吊车驾驶员\"}");
        // The skill list answers with failure code 1000, so no rows are ever shown.
        backend.fail("skills", 1000, "服务器繁忙");
        SwitchSkillActivity activity = open(SwitchSkillActivity.class);

        activity.findViewById(R.id.btn_submit).performClick();
        settle();
        // null means switchSkills was never requested.
        assertNull(backend.last("switchSkills"));
        assertFalse(activity.isFinishing());
    }
}
