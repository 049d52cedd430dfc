/*
 * Drives the recommender picker. Confirming with nothing chosen is refused. Typing an 11-digit
 * mobile triggers vehicle/getRcommender and shows the result. Confirming then finishes with
 * RESULT_OK and the chosen entry as JSON in the recommender extra.
 */
package com.syririo.linahu.aliowner.module.enter.recommender;

import android.app.Activity;
import android.widget.EditText;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelectRecommenderTest extends JobTest {

    /** An 11-digit mobile looks up recommenders; confirming returns the chosen one to the entry form. */
    @Test
    public void picksARecommenderByMobile() {
        login("{\"id\":1,\"roleId\":4,\"authState\":2}");
        backend.answer("vehicle/getRcommender", "[{\"userId\":88,\"type\":2,\"info\":\"张师傅 13800001111\"}]");
        SelectRecommenderActivity activity = open(SelectRecommenderActivity.class);

        activity.findViewById(R.id.btnSure).performClick();
        // Confirming before any lookup must be refused with a toast.
        assertEquals("请选择推荐人", lastToast());
        ((EditText) activity.findViewById(R.id.etAccount)).setText("13800001111");
        // settle lets the lookup started by the text change finish before its query is checked.
        settle();
        assertEquals("13800001111", backend.last("vehicle/getRcommender").query("mobile"));
        assertTrue(AppRun.visibleTexts(activity).contains("张师傅 13800001111"));

        // No row is tapped before confirming; the single returned entry ends up in the result.
        activity.findViewById(R.id.btnSure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String recommender = shadowOf(activity).getResultIntent().getStringExtra("recommender");
        // Checked by substring, so only userId 88 and type 2 must appear; the order of fields and
        // any other fields in the JSON are left open.
        assertTrue(recommender, recommender.contains("\"userId\":88") && recommender.contains("\"type\":2"));
    }
}
