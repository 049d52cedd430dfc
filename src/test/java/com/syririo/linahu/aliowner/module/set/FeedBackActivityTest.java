/*
 * Goes from the settings screen to the feedback screen. It checks that sending an empty message is
 * refused with a toast, then sends text and checks the request's content, its token, the success
 * toast and that the screen closes.
 */
package com.syririo.linahu.aliowner.module.set;

import android.widget.EditText;

import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FeedBackActivityTest extends JobTest {

    /** Feedback from the settings is sent by advise/add; empty text is refused with the screen's message. */
    @Test
    public void feedbackIsSent() {
        login("{\"mobile\":\"13800138000\",\"roleName\":\"车主\",\"authState\":2}");
        backend.answer("advise/add", "\"\"");
        SetActivity set = open(SetActivity.class);
        set.findViewById(R.id.cl_feedback).performClick();
        FeedBackActivity activity = open(FeedBackActivity.class, nextStarted(set));
        activity.findViewById(R.id.tv_text).performClick();
        // No settle() comes before this check, so the refusal toast appears on the click itself.
        assertEquals("请输入内容", lastToast());

        ((EditText) activity.findViewById(R.id.et_message)).setText("The map keeps freezing");
        activity.findViewById(R.id.tv_text).performClick();
        settle();
        // The content field of the body must equal the text typed into et_message.
        assertEquals("The map keeps freezing", backend.last("advise/add").json().get("content").getAsString());
        assertEquals("t1", backend.last("advise/add").token);
        assertEquals("提交成功", lastToast());
        assertTrue(activity.isFinishing());
    }
}
