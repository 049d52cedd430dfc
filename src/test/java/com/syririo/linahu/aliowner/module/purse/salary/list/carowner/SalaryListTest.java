/*
 * Tests the owner's salary screen, which holds a to-pay page and a history page. Each page loads
 * salary/owner/salaryHistory with its own type. openSalaries logs in as an owner, registers one
 * shared answer for both pages and opens the screen. readyPage finds the SalaryReadyFragment's
 * view, so clicks land on the to-pay list. The refusal test follows the confirm dialog's cancel
 * into a reason dialog: an empty submit toasts a prompt, and a filled one posts id and reason.
 */
package com.syririo.linahu.aliowner.module.purse.salary.list.carowner;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.purse.salary.list.carowner.fragment.ready.SalaryReadyFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.syririo.linahu.aliowner.AppRun.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SalaryListTest extends JobTest {

    /**
     * One answer serves both page types: totals under money and a single salary row, id 5, under
     * page.
     */
    private static final String SALARIES = "{\"money\":{\"all_salary\":3000,\"actual_salary\":2800,\"extend_time\":\"2024-06-10\"},"
            + "\"page\":{\"totalPage\":1,\"list\":[{\"id\":5,\"name\":\"Wang Wu\",\"salary\":3000,\"grantSalary\":2800,"
            + "\"grantDate\":\"2024-06-10\",\"isExtend\":1}]}}";

    private SalaryListActivity openSalaries() {
        login("{\"roleName\":\"车主\",\"authState\":2}");
        backend.answer("salary/owner/salaryHistory", SALARIES);
        return open(SalaryListActivity.class);
    }

    /**
     * Searches the attached fragments so lookups stay inside the to-pay page; the test fails with
     * "no ready page" if that fragment is not among them.
     */
    private View readyPage(SalaryListActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SalaryReadyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no ready page");
    }

    /** The salaries to pay (type 1) and the history (type 2) are asked for and listed, with a totals row. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void ownerSeesSalariesToPayAndHistory() {
        SalaryListActivity activity = openSalaries();

        List<String> ready = AppRun.visibleTexts(activity);
        assertTrue(ready.toString(), ready.contains("Wang Wu"));
        assertTrue(ready.toString(), ready.contains("总计"));
        // Exactly two loads are expected, one per page.
        assertEquals(2, backend.received("salary/owner/salaryHistory").size());
        JsonObject first = backend.received("salary/owner/salaryHistory").get(0).json();
        JsonObject second = backend.received("salary/owner/salaryHistory").get(1).json();
        // The two types are 1 and 2 in either order, so their sum is 3 whichever page loads first.
        assertEquals(3, first.get("type").getAsInt() + second.get("type").getAsInt());
        // The owner's query has no driverId key at all.
        assertFalse(first.has("driverId"));
    }

    /** Refusing a payout asks for a reason, then sends it with the salary's id. */
    @Test
    public void ownerRefusesPayoutWithReason() {
        SalaryListActivity activity = openSalaries();
        backend.answer("salary/rejectSalaryGrant", "\"\"");
        // Clicking 同意 shows a confirmation dialog, whose cancel button leads into refusing.
        withText(readyPage(activity), "同意").performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_cancel).performClick();

        Dialog reason = ShadowDialog.getLatestDialog();
        // Cancelling must open a second, different dialog for the reason, and it must be showing.
        assertTrue(reason != confirm && reason.isShowing());
        reason.findViewById(R.id.tv_sure).performClick();
        // Submitting with the reason field empty yields the 请输入不同意的理由 toast.
        assertEquals("请输入不同意的理由", lastToast());

        ((EditText) reason.findViewById(R.id.et_reason)).setText("Absent half the month");
        reason.findViewById(R.id.tv_sure).performClick();
        settle();
        JsonObject sent = backend.last("salary/rejectSalaryGrant").json();
        // The salary's id 5 from the list row is sent together with the typed reason.
        assertEquals(5, sent.get("id").getAsInt());
        assertEquals("Absent half the month", sent.get("reason").getAsString());
        assertEquals("操作成功", lastToast());
    }
}
