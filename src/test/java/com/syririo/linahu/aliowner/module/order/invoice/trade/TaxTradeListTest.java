/*
 * Walks from the invoice manager screen to its tax transaction list, and from there to one
 * transaction's detail and then its delete. It stubs the list, the detail and the delete, and
 * checks the text on each screen. It also checks the id that the detail and delete requests carry.
 */
package com.syririo.linahu.aliowner.module.order.invoice.trade;

import android.support.v7.widget.RecyclerView;

import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.order.invoice.manager.InvoiceManagerActivity;
import com.syririo.linahu.aliowner.module.order.invoice.trade.detail.TaxTradeDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TaxTradeListTest extends JobTest {

    /** The tax transactions of the invoice screen; one opens its detail, one is deleted. */
    @Test
    public void listsOpensAndDeletesTaxTrades() {
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":1}");
        // The manager screen's own invoice list is stubbed empty, because only its trade link is
        // used here.
        backend.answer("invoice/list", "{\"taxBalance\":0,\"page\":{\"totalPage\":0,\"list\":[]}}")
                .answer("invoice/taxTransactionRecordList", "{\"money\":{\"incomemoney\":100,\"paymoney\":30},"
                        + "\"page\":{\"totalPage\":1,\"list\":[{\"id\":51,\"type\":1,\"tr_type\":1,"
                        + "\"describe\":\"Tax top-up\",\"money\":100,\"create_time\":\"2030-01-02\"}]}}")
                .answer("invoice/taxTransactionRecordInfo", "{\"tr_type\":1,\"money\":100,\"describe\":\"Tax top-up\","
                        + "\"way\":\"Alipay\",\"transaction_number\":\"T-51\",\"invoice_no\":\"INV-41\"}")
                .answer("invoice/taxTransRecordDelete", "\"\"");
        InvoiceManagerActivity manager = open(InvoiceManagerActivity.class);
        manager.findViewById(R.id.tvTrade).performClick();

        // The trade list is opened with the exact intent the manager started, so it gets the same
        // extras.
        TaxTradeListActivity activity = open(TaxTradeListActivity.class, nextStarted(manager));
        List<String> texts = AppRun.visibleTexts(activity);
        // ￥100.00 and ￥30.00 come from incomemoney and paymoney. +￥100.00 is the single row's
        // money of 100, shown with a plus sign and two decimals.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("￥100.00", "￥30.00", "Tax top-up", "+￥100.00")));

        RecyclerView rows = activity.findViewById(R.id.rcv_trade);
        rows.getChildAt(0).performClick();
        TaxTradeDetailActivity detail = open(TaxTradeDetailActivity.class, nextStarted(activity));
        // The detail asks for the clicked row's id 51 as a query parameter.
        assertEquals("51", backend.last("invoice/taxTransactionRecordInfo").query("id"));
        texts = AppRun.visibleTexts(detail);
        // The detail labels come with the stubbed way, transaction number and invoice number
        // filled in.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("税金交易详情", "+￥100.00", "收入", "付款方式",
                "Alipay", "入账时间", "T-51", "INV-41")));

        // The delete is clicked on the list's row 0 once the detail has opened, and it needs the
        // confirm dialog's sure button.
        rows.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        settle();
        // Unlike the detail query, the delete sends the id 51 in a JSON body.
        assertEquals(51, backend.last("invoice/taxTransRecordDelete").json().get("id").getAsLong());
        assertEquals("删除成功", lastToast());
    }
}
