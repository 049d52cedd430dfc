/*
 * Drives a transfer to a scanned account whose intent carries no amount (money 0, TYPE 0). The
 * screen looks up the payee's name through salary/accountInfo and refuses to go on while the
 * amount is empty. It then takes an amount and a six-digit password and posts account, money and a
 * non-empty pay_password to salary/toaccount. Finally it toasts 转账成功 and finishes.
 */
package com.syririo.linahu.aliowner.module.purse.transfer;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TransferToOtherAccountTest extends JobTest {

    /** A scanned payment code without an amount: the payer types one and the payment password, and salary/toaccount pays the account. */
    @Test
    public void paysScannedAccountAfterAmountAndPassword() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"walletState\":1,\"isSetPayPassword\":1}");
        backend.answer("salary/accountInfo", "{\"name\":\"Zhou Qi\"}");
        backend.answer("salary/toaccount", "\"\"");
        // As HomeView starts it for a scanned code of type 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferToOtherAccountActivity.class)
                .putExtra("account", "13900001111").putExtra("name", "Zhou").putExtra("money", 0d).putExtra("TYPE", 0);
        TransferToOtherAccountActivity activity = open(TransferToOtherAccountActivity.class, intent);
        // The name extra is Zhou but the lookup returns Zhou Qi, so seeing Zhou Qi shows the
        // lookup result is what is displayed.
        assertTrue(AppRun.visibleTexts(activity).contains("Zhou Qi"));
        // The lookup is made with the scanned account number passed in the account extra.
        assertEquals("13900001111", backend.last("salary/accountInfo").json().get("account").getAsString());

        activity.findViewById(R.id.btn_transfer).performClick();
        // With the amount field empty, pressing transfer produces the 请输入转账金额 toast.
        assertEquals("请输入转账金额", lastToast());

        ((EditText) activity.findViewById(R.id.et_money)).setText("88.5");
        activity.findViewById(R.id.btn_transfer).performClick();
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.et_password)).setText("123456");
        // Six typed digits are expected to trigger the payment with no further press; settle()
        // lets the request and its reply complete.
        settle();

        JsonObject sent = backend.last("salary/toaccount").json();
        assertEquals("13900001111", sent.get("account").getAsString());
        // The text 88.5 is sent as the number 88.5, compared with zero tolerance.
        assertEquals(88.5, sent.get("money").getAsDouble(), 0);
        assertTrue(sent.get("pay_password").getAsString().length() > 0);
        assertEquals("转账成功", lastToast());
        assertTrue(activity.isFinishing());
    }
}
