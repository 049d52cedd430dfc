/*
 * Follows the path from the main screen's Mine tab into the wallet. The wallet shows the balance
 * from salary/wallet with two decimals, and the pay total and transactions from
 * salary/transRrecordList. Its salary entry must start SalaryListActivity for an owner; only the
 * started intent is checked, not the opened screen.
 */
package com.syririo.linahu.aliowner.module.purse;

import android.content.Intent;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.main.MainActivity;
import com.syririo.linahu.aliowner.module.purse.salary.list.carowner.SalaryListActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyPurseTest extends JobTest {

    /** The wallet Mine opens shows the balance and transactions of salary/*; an owner's salary entry opens the salaries to pay. */
    @Test
    public void walletFromMineShowsBalanceAndTradesAndOpensSalaries() {
        // The same owner JSON serves as both login and userInfo reply, so the session and the
        // refreshed user data agree on the owner role.
        String owner = "{\"roleName\":\"车主\",\"authState\":2,\"mobile\":\"13800138000\"}";
        login(owner);
        backend.answer("userInfo", owner);
        // The bare number 1234.5 is expected on screen as 1234.50, and paymoney 80 as ￥80.00.
        backend.answer("salary/wallet", "1234.5");
        backend.answer("salary/transRrecordList", "{\"money\":{\"incomemoney\":500,\"paymoney\":80},"
                + "\"page\":{\"totalPage\":1,\"list\":[{\"id\":3,\"tr_type\":1,\"describe\":\"Order 88 income\","
                + "\"money\":500,\"create_time\":\"2024-05-01\"}]}}");
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.tv_mine).performClick();
        settle();
        main.findViewById(R.id.cl_purse).performClick();
        // The wallet is opened from the intent the cl_purse click started, not built by hand.
        MyPurseActivity activity = open(MyPurseActivity.class, nextStarted(main));

        List<String> texts = AppRun.visibleTexts(activity);
        assertTrue(texts.toString(), texts.contains("Order 88 income") && texts.contains("1234.50") && texts.contains("￥80.00"));
        // The first transactions request asks for page 1.
        assertEquals(1, backend.last("salary/transRrecordList").json().get("page").getAsInt());

        activity.findViewById(R.id.cl_salary).performClick();
        Intent next = nextStarted(activity);
        assertEquals(SalaryListActivity.class.getName(), next.getComponent().getClassName());
    }
}
