/*
 * Opens the owner profile with userInfo answered and checks the certified label and the user name.
 * A head-image tap plus a picked file goes through file/uploadImage to psInfoUpdate, which carries
 * the new header address. The modify button, labelled "更改资料" for this user, starts
 * ModifyUserInfoActivity.
 */
package com.syririo.linahu.aliowner.module.certificate.carowner.userinfo;

import android.widget.TextView;

import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.certificate.carowner.modify.ModifyUserInfoActivity;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;

public class UserInfoCarOwnerTest extends JobTest {

    /** A certified owner sees the state, uploads a new avatar, and is led on to change the data. */
    @Test
    public void showsOwnerInfoAndUploadsAvatar() throws Exception {
        // The login payload says authState 0, but the state shown is expected from the userInfo
        // answer, whose authState is 2.
        login("{\"id\":1,\"mobile\":\"13800001111\",\"roleName\":\"车主\",\"authState\":0}");
        backend.answer("userInfo", "{\"userId\":1,\"mobile\":\"13800001111\",\"userName\":\"王五\",\"roleName\":\"车主\","
                + "\"currentRole\":4,\"authState\":2,\"authDataState\":0}");
        backend.answer("file/uploadImage", "[\"http://img/head.jpg\"]");
        backend.answer("psInfoUpdate", "\"ok\"");
        UserInfoCarownerActivity activity = open(UserInfoCarownerActivity.class);
        // authState 2 in the userInfo answer is rendered as "已认证".
        assertEquals("已认证", ((TextView) activity.findViewById(R.id.tv_certificate)).getText().toString());
        assertEquals("王五", ((TextView) activity.findViewById(R.id.tv_realname)).getText().toString());

        activity.findViewById(R.id.iv_head_img).performClick();
        pickPhoto(activity, File.createTempFile("head", ".jpg"));
        // settle lets both the upload and the follow-up psInfoUpdate call complete before the
        // toast is read.
        settle();
        assertEquals("上传成功", lastToast());
        // The header sent to psInfoUpdate is the address returned by the upload, not the local
        // file.
        assertEquals("http://img/head.jpg", backend.last("psInfoUpdate").json().get("header").getAsString());

        TextView modify = activity.findViewById(R.id.btn_modify);
        assertEquals("更改资料", modify.getText().toString());
        modify.performClick();
        assertEquals(ModifyUserInfoActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
