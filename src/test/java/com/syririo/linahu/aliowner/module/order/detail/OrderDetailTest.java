/*
 * Opens the order detail screen with a canned order/orderDetail answer built by detail(), then
 * checks what the screen shows and what its actions send. The action tests set the next
 * order/orderDetail answer before confirming each action, because the action reloads the detail.
 * The reloaded state then decides which buttons the next step can reach. The repayment test pulls
 * the refresh layout to switch to a finished order.
 */
package com.syririo.linahu.aliowner.module.order.detail;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.order.consultative.ConsultativeHistoryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The order detail screen, opened as an order row opens it (the order id as a Long through IntentHelper). */
public class OrderDetailTest extends JobTest {

    /** An open day-rent order 51; extra fields (JSON members) override the defaults. */
    static String detail(String extra) {
        // extra is spliced in just before the final brace, so it must start with a comma, as every
        // caller's does. An empty string leaves the defaults unchanged.
        return "{\"id\":51,\"orderNumber\":\"DD0051\",\"sequenceNumber\":\"SN-51\",\"createUser\":9,\"userName\":\"Li Lei\","
                + "\"vehicleType\":\"汽车吊\",\"tonnageModel\":\"25T\",\"hireType\":0,\"orderState\":0,\"operateState\":0,"
                + "\"workStatus\":0,\"originalOrderState\":5,\"originalOrderId\":50,\"orderPayType\":0,\"isManualAheadSettlement\":0,"
                + "\"faultTime\":\"2024-05-02 10:30:00\",\"moneyTotal\":1500,\"driver\":[],"
                + "\"workTime\":{\"data\":{\"date\":\"2024-05-02\",\"amBegin\":\"08:00\",\"amEnd\":\"12:00\"}}" + extra + "}";
    }

    private OrderDetailActivity openDetail(String detail) {
        // The answer is registered before the screen opens, because the screen requests
        // order/orderDetail while opening and the tests check that request right afterwards.
        login("{\"roleName\":\"车主\",\"authState\":2,\"userId\":5}");
        backend.answer("order/orderDetail", detail);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("IntentHelpKey", "{\"java.lang.Long\":\"51\"}");
        return open(OrderDetailActivity.class, intent);
    }

    /** order/orderDetail fills the screen; the number is copied; the negotiation history opens with the order's rows. */
    @Test
    public void showsTheOrderAndItsNegotiations() {
        // operateState 1 with a postponeUpTime is a pending postpone, which the screen shows as
        // 顺延待审核.
        OrderDetailActivity activity = openDetail(detail(",\"operateState\":1,\"postponeUpTime\":\"2024-05-02 18:00\""));
        assertEquals(51, backend.last("order/orderDetail").json().get("id").getAsLong());
        assertTrue(AppRun.visibleTexts(activity).contains("DD0051"));
        assertTrue(AppRun.visibleTexts(activity).contains("顺延待审核"));
        // moneyTotal 1500 is shown with the ￥ sign and two decimals.
        assertTrue(AppRun.visibleTexts(activity).contains("￥1500.00"));

        tap(activity.findViewById(R.id.tvCopyOrderNo));
        assertEquals("复制成功", lastToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("DD0051", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The history answer is set before the tap because the history screen loads it while
        // opening, sending the order id 51 in the body.
        backend.answer("order/consultHistory", "[{\"Id\":1,\"order_id\":51,\"user_name\":\"Li Lei\",\"create_time\":\"2024-05-02 17:10\","
                + "\"consult_reason\":\"Lift runs late\",\"postpone_time\":\"2024-05-02 18:00\",\"type\":1}]");
        tap(activity.findViewById(R.id.tvConsultativeHistory));
        Intent history = nextStarted(activity);
        assertEquals(ConsultativeHistoryActivity.class.getName(), history.getComponent().getClassName());
        ConsultativeHistoryActivity historyScreen = open(ConsultativeHistoryActivity.class, history);
        assertEquals(51, backend.last("order/consultHistory").json().get("orderId").getAsLong());
        assertTrue(AppRun.visibleTexts(historyScreen).contains("协商原因：Lift runs late\n延期时间：2024-05-02 18:00"));
    }

    /** The detail's postpone, cancellation and refund answers reach their endpoints and reload the detail; a monthly
     * order's refund is dated at the begin of its date section. */
    @Test
    public void decidesRequestsFromTheDetail() {
        OrderDetailActivity activity = openDetail(detail(",\"operateState\":1,\"postponeUpTime\":\"2024-05-02 18:00\""));
        backend.answer("order/agreePostpone", "\"\"").answer("order/dealAbolishOrder", "\"\"").answer("order/agreeRefund", "\"\"");

        activity.findViewById(R.id.btn_agree_continue).performClick();
        // This answer serves the reload after the postpone is agreed. Its operateState 7 is what
        // makes the cancel block visible in the next check.
        backend.answer("order/orderDetail", detail(",\"operateState\":7,\"refundReason\":\"Plans changed\",\"refundMoney\":200"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals(51, backend.last("order/agreePostpone").json().get("id").getAsLong());
        assertEquals("提交成功", lastToast());
        // There are two detail requests: the one made on opening and the reload after the
        // postpone.
        assertEquals(2, backend.received("order/orderDetail").size());

        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_cancel).getVisibility());
        activity.findViewById(R.id.btn_refuse_cancel).performClick();
        // The reload after the refused cancellation returns operateState 4, which offers the
        // refund buttons.
        backend.answer("order/orderDetail", detail(",\"operateState\":4,\"refundReason\":\"Rain\",\"refundMoney\":300"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        JsonObject body = backend.last("order/dealAbolishOrder").json();
        assertEquals(51, body.get("id").getAsLong());
        assertEquals(0, body.get("state").getAsInt());

        activity.findViewById(R.id.btn_agree_refund).performClick();
        Dialog refund = ShadowDialog.getLatestDialog();
        // The refund dialog starts with faultTime cut to minutes, and the request adds the seconds
        // back, giving 2024-05-02 10:30:00.
        assertEquals("2024-05-02 10:30", ((EditText) refund.findViewById(R.id.et_date)).getText().toString());
        // The reload after this refund turns the order into a monthly one (hireType 1), which sets
        // up the next refund.
        backend.answer("order/orderDetail", detail(",\"operateState\":4,\"hireType\":1,"
                + "\"workTime\":{\"data\":{\"monthBeginDate\":\"2024-06-01\",\"monthBeginTime\":\"08:00\"}}"));
        tap(refund.findViewById(R.id.tv_sure));
        body = backend.last("order/agreeRefund").json();
        assertEquals(51, body.get("id").getAsLong());
        assertEquals("2024-05-02 10:30:00", body.get("date").getAsString());

        // For the monthly order the refund date comes from the begin_time of
        // order/selectRefundDateSection and is sent with :00 seconds added.
        backend.answer("order/selectRefundDateSection", "{\"begin_time\":\"2024-06-01 08:00\"}");
        tap(activity.findViewById(R.id.btn_agree_refund));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals("2024-06-01 08:00:00", backend.last("order/agreeRefund").json().get("date").getAsString());
    }

    /** An unfinished order keeps its repayment date; a finished one takes the picked date (the picker offers the days
     * after the current one up to 2100-12-31: here just one) for its original order. */
    @Test
    public void changesTheRepaymentDate() {
        // Shared fields: orderPayType 1, originalOrderState 11, and a paymentDate of 2100-12-30,
        // one day before the picker's last day.
        String signed = ",\"orderPayType\":1,\"originalOrderState\":11,\"paymentDate\":\"2100-12-30\"";
        OrderDetailActivity activity = openDetail(detail(signed));
        backend.answer("order/modifyPaymentDate", "\"\"");
        tap(activity.findViewById(R.id.tvPaymentDesc));
        // With the default orderState 0, the tap only shows the not-finished toast.
        assertEquals("该订单还未完成，不能修改还款日期", lastToast());

        // With orderState 1 the order counts as finished. autoRefresh on the refresh layout
        // reloads the detail with this answer.
        backend.answer("order/orderDetail", detail(signed + ",\"orderState\":1"));
        ((SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoRefresh();
        settle();
        tap(activity.findViewById(R.id.tvPaymentDesc));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_sure));
        // Submitting with no date picked is stopped before any request is sent.
        assertEquals("请选择还款日期", lastToast());
        assertNull(backend.last("order/modifyPaymentDate"));

        tap(dialog.findViewById(R.id.etPaymentDate));
        // Confirming the picker unchanged takes its only offered day, 2100-12-31.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals("2100-12-31", ((EditText) dialog.findViewById(R.id.etPaymentDate)).getText().toString());
        tap(dialog.findViewById(R.id.tv_sure));
        JsonObject body = backend.last("order/modifyPaymentDate").json();
        // The request names the original order id 50 from the detail, not the order's own id 51.
        assertEquals(50, body.getAsJsonArray("orderIds").get(0).getAsLong());
        assertEquals("2100-12-31", body.get("paymentDate").getAsString());
        assertEquals("修改成功", lastToast());
    }

    /**
     * Depth-first search of the view tree that clicks the first TextView whose whole text equals
     * text. It returns the result of performClick, so a match with no click listener returns false
     * and the search moves on to later views. A false result overall means nothing was clicked.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
