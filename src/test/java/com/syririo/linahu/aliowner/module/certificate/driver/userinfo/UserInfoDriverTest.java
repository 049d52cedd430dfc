/*
 * Opens the driver profile with userInfo answered and checks the certified label, the current
 * skill and the good-satisfaction count. The re-certify button is refused with a toast for this
 * employed driver. The head-image upload ends in psInfoUpdate with the new header, and the
 * switch-skill entry starts SwitchSkillActivity.
 */
package com.syririo.linahu.aliowner.module.certificate.driver.userinfo;

import android.widget.TextView;

import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.certificate.driver.skill.SwitchSkillActivity;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;

public class UserInfoDriverTest extends JobTest {

    /** An employed certified driver sees the state, may not re-certify, uploads an avatar and goes on to switch skill. */
    @Test
    public void showsDriverInfoAndUploadsAvatar() throws Exception {
        // The login payload's authState 0 is not what is shown; the label comes from the userInfo
        // answer's authState 2.
        login("{\"id\":2,\"mobile\":\"13900002222\",\"roleName\":\"驾驶员\",\"authState\":0}");
        backend.answer("userInfo", "{\"userId\":2,\"mobile\":\"13900002222\",\"userName\":\"赵六\",\"roleName\":\"驾驶员\","
                + "\"currentSkill\":\"汽吊车驾驶员\",\"authState\":2,\"ownerName\":\"李老板\",\"satisfactionGood\":5}");
        backend.answer("file/uploadImage", "[\"http://img/head.jpg\"]");
        backend.answer("psInfoUpdate", "\"ok\"");
        UserInfoDriverActivity activity = open(UserInfoDriverActivity.class);
        assertEquals("已认证", ((TextView) activity.findViewById(R.id.tvCertificate)).getText().toString());
        assertEquals("汽吊车驾驶员", ((TextView) activity.findViewById(R.id.tvCurrentSkill)).getText().toString());
        // satisfactionGood 5 is rendered as the plain text "5" in the level-2 counter.
        assertEquals("5", ((TextView) activity.findViewById(R.id.tvLevel2Num)).getText().toString());

        activity.findViewById(R.id.btnCertificate).performClick();
        // The refusal toast states that only a driver who has left may certify again.
        assertEquals("只有离职状态才能重新认证身份！", lastToast());
        activity.findViewById(R.id.ivHeadImg).performClick();
        pickPhoto(activity, File.createTempFile("head", ".jpg"));
        settle();
        assertEquals("上传成功", lastToast());
        // The header sent to psInfoUpdate is the address returned by the upload.
        assertEquals("http://img/head.jpg", backend.last("psInfoUpdate").json().get("header").getAsString());

        activity.findViewById(R.id.tvSwitchSkill).performClick();
        assertEquals(SwitchSkillActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
