package com.syririo.linahu.aliowner.module.main.fragment.order.carowner;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syririo.linahu.aliowner.AppRun;
import com.syririo.linahu.aliowner.JobTest;
import com.syririo.linahu.aliowner.R;
import com.syririo.linahu.aliowner.module.main.MainActivity;
import com.syririo.linahu.aliowner.module.order.detail.OrderDetailActivity;
import com.syririo.linahu.aliowner.widget.AheadSettlementDialog;
import com.syririo.linahu.aliowner.widget.LoadingDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The owner's order tab of MainActivity and the actions on its rows (a tall screen shows two rows). */
@Config(qualifiers = "h2400dp")
public class OwnerOrderListTest extends JobTest {

    /**
     * Carries userId 5 and a mobile beside the role and state, and also answers userInfo so the
     * reloaded user matches the login.
     */
    static final String OWNER = "{\"roleName\":\"车主\",\"authState\":2,\"userId\":5,\"mobile\":\"13800000000\"}";

    /** An open day-rent order with one driver; extra fields (JSON members) override the defaults. */
    static String order(long id, String extra) {
        // The id fills both id and orderNumber, so order 11 gets DD0011; extra is appended after
        // the driver array inside the same object, so it must be empty or start with a comma.
        return "{\"id\":" + id + ",\"orderNumber\":\"DD00" + id + "\",\"createUser\":9,\"userName\":\"Li Lei\","
                + "\"typeName\":\"汽车吊\",\"hireType\":0,\"orderState\":0,\"operateState\":0,\"workStatus\":0,"
                + "\"originalOrderState\":5,\"orderPayType\":0,\"isManualAheadSettlement\":0,\"showAhead\":0,\"vehicleId\":3,"
                + "\"faultTime\":\"2024-05-02 10:30:00\",\"workAddress\":\"Dock 3\","
                + "\"workTime\":{\"data\":{\"date\":\"2024-05-02\",\"amBegin\":\"08:00\",\"amEnd\":\"12:00\"}},"
                + "\"driver\":[{\"userName\":\"Wang Wu\",\"mobile\":\"13900000000\"}]" + extra + "}";
    }

    private View orderTab;

    /** Logs in as an owner, starts the app with these orders and opens the order tab as the user does. */
    private MainActivity openOrderTab(String... orders) {
        login(OWNER);
        backend.answer("userInfo", OWNER);
        // unSureCount 3 is the badge the second status tab shows.
        backend.answer("order/getOrderCount", "{\"unSureCount\":3}");
        // totalPage 2 leaves room for one load-more, and every page, the second included, is
        // served this same list.
        backend.answer("order/orderList", "{\"totalPage\":2,\"list\":[" + String.join(",", orders) + "]}");
        MainActivity activity = open(MainActivity.class);
        activity.findViewById(R.id.tv_order).performClick();
        settle();
        // The fragment is found by its tag once the tab tap has settled.
        orderTab = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("orderFragment").getView();
        return activity;
    }

    private View row(int position) {
        // getChildAt indexes attached child views, so it matches the adapter position only while
        // the list sits at its top.
        return ((RecyclerView) orderTab.findViewById(R.id.rcv_order)).getChildAt(position);
    }

    /**
     * True while any LoadingDialog is showing; a false after an action means the loading indicator
     * was dismissed.
     */
    private static boolean loadingShown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** The tab lists order/orderList with the status counts, a row opens its detail; a status tab asks for its
     * type, paging for page 2. */
    @Test
    public void orderTabListsOrdersByStatusAndPages() {
        MainActivity activity = openOrderTab(order(11, ""));
        assertTrue(AppRun.visibleTexts(activity).contains("DD0011"));
        RecyclerView tabs = orderTab.findViewById(R.id.rcv_tab);
        TextView unSureCount = tabs.getChildAt(1).findViewById(R.id.tv_count);
        assertEquals("3", unSureCount.getText().toString());
        // Before a status tab is tapped the list asks for orderType 0.
        assertEquals(0, backend.last("order/orderList").json().get("orderType").getAsInt());
        row(0).findViewById(R.id.cl_order).performClick();
        Intent detail = nextStarted(activity);
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The order id travels under IntentHelpKey as JSON mapping the boxed type name to the
        // value.
        assertEquals("{\"java.lang.Long\":\"11\"}", detail.getStringExtra("IntentHelpKey"));

        tap(tabs.getChildAt(2)); // 待签单: status 3 (status 2 has no tab)
        JsonObject body = backend.last("order/orderList").json();
        assertEquals(3, body.get("orderType").getAsInt());
        // Changing status starts again at page 1.
        assertEquals(1, body.get("page").getAsInt());

        ((SmartRefreshLayout) orderTab.findViewById(R.id.refresh_layout)).autoLoadMore();
        settle();
        body = backend.last("order/orderList").json();
        assertEquals(2, body.get("page").getAsInt());
        assertEquals(3, body.get("orderType").getAsInt());
        // Page 2 gets the same answer as page 1, so order 11 is listed twice: 2 rows.
        assertEquals(2, ((RecyclerView) orderTab.findViewById(R.id.rcv_order)).getAdapter().getItemCount());
    }

    /** Agree to a postpone after the confirm; refuse it with a reason (an empty one is refused). */
    @Test
    public void answersPostponeRequest() {
        openOrderTab(order(11, ",\"operateState\":1,\"postponeUpTime\":\"2024-05-02 18:00\""));
        // answer returns the backend, so several endpoints are queued in one chain.
        backend.answer("order/agreePostpone", "\"\"").answer("order/refusePostpone", "\"\"");

        row(0).findViewById(R.id.btn_agree_continue).performClick();
        // Agreeing needs the confirm dialog's tv_sure before any request.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals(11, backend.last("order/agreePostpone").json().get("id").getAsLong());
        assertEquals("提交成功", lastToast());
        assertFalse(loadingShown());

        row(0).findViewById(R.id.btn_refuse_continue).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        // An empty reason toasts and sends nothing, so last() still returns null for
        // refusePostpone.
        tap(reason.findViewById(R.id.tv_sure));
        assertEquals("请输入理由", lastToast());
        assertNull(backend.last("order/refusePostpone"));
        ((EditText) reason.findViewById(R.id.etMessage)).setText("Site closes at five");
        tap(reason.findViewById(R.id.tv_sure));
        JsonObject body = backend.last("order/refusePostpone").json();
        assertEquals(11, body.get("id").getAsLong());
        assertEquals("Site closes at five", body.get("reason").getAsString());
    }

    /** Agree to a refund at the fault time (a monthly order at the begin of its date section); refuse one. */
    @Test
    public void answersRefundRequest() {
        // Row 0 keeps the day-rent default and takes its date from faultTime; row 1 is monthly
        // (hireType 1) and gets its date from selectRefundDateSection.
        openOrderTab(order(11, ",\"operateState\":4,\"refundReason\":\"Rain\",\"refundMoney\":300"),
                order(12, ",\"operateState\":4,\"hireType\":1,\"isNight\":0,\"faultTime\":\"2024-06-03 09:15:00\","
                        + "\"workTime\":{\"data\":{\"monthBeginDate\":\"2024-06-01\",\"monthBeginTime\":\"08:00\"}}"));
        backend.answer("order/agreeRefund", "\"\"").answer("order/refuseRefund", "\"\"")
                .answer("order/selectRefundDateSection", "{\"begin_time\":\"2024-06-01 08:00\"}");

        row(0).findViewById(R.id.btn_agree_refund).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the fault time without seconds; the request below carries it with
        // seconds.
        assertEquals("2024-05-02 10:30", ((EditText) dialog.findViewById(R.id.et_date)).getText().toString());
        tap(dialog.findViewById(R.id.tv_sure));
        JsonObject body = backend.last("order/agreeRefund").json();
        assertEquals(11, body.get("id").getAsLong());
        assertEquals("2024-05-02 10:30:00", body.get("date").getAsString());
        assertEquals("提交成功", lastToast());

        tap(row(1).findViewById(R.id.btn_agree_refund));
        // For the monthly order the section is asked for with the orderNumber as a query
        // parameter.
        assertEquals("DD0012", backend.last("order/selectRefundDateSection").query("orderNumber"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        body = backend.last("order/agreeRefund").json();
        assertEquals(12, body.get("id").getAsLong());
        // The date sent is the begin_time of that answer with seconds added.
        assertEquals("2024-06-01 08:00:00", body.get("date").getAsString());

        row(0).findViewById(R.id.btn_refuse_refund).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.etMessage)).setText("Work was done");
        tap(reason.findViewById(R.id.tv_sure));
        assertEquals("Work was done", backend.last("order/refuseRefund").json().get("reason").getAsString());
        assertFalse(loadingShown());
    }

    /** Agree to a cancellation (state 1) or deny it was agreed (state 0); "取消" sends nothing. */
    @Test
    public void answersCancellation() {
        openOrderTab(order(11, ",\"operateState\":7,\"refundReason\":\"No longer needed\",\"refundMoney\":800"));
        backend.answer("order/dealAbolishOrder", "\"\"");

        row(0).findViewById(R.id.btn_refuse_cancel).performClick();
        // tv_cancel closes the dialog and sends nothing.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertNull(backend.last("order/dealAbolishOrder"));

        row(0).findViewById(R.id.btn_agree_cancel).performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // The agree button sends state 1; the refuse button, confirmed below, sends state 0.
        assertEquals(1, backend.last("order/dealAbolishOrder").json().get("state").getAsInt());

        row(0).findViewById(R.id.btn_refuse_cancel).performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        JsonObject body = backend.last("order/dealAbolishOrder").json();
        assertEquals(11, body.get("id").getAsLong());
        assertEquals(0, body.get("state").getAsInt());
        assertEquals("提交成功", lastToast());
    }

    /** Early settlement shows the interest for the days ahead and sends the chosen date. */
    @Test
    public void settlesEarly() {
        openOrderTab(order(11, ",\"orderState\":1,\"showAhead\":1,\"dailyInterestRatio\":0.1,\"settlementMoney\":1000,"
                + "\"settlementTimeOriginal\":\"2099-01-20 00:00:00\",\"settlementTimeNormal\":\"2099-01-10 00:00:00\""));
        backend.answer("order/aheadSettlement", "\"\"");

        tap(row(0).findViewById(R.id.tv_settlement_ahead));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AheadSettlementDialog);
        // The expected figures fit 1000 × 0.1 × 10 / 100 = 10 for the ten days between the normal
        // and the original settlement times, and 1000 − 10 = 990.
        assertEquals("¥10.00", ((TextView) dialog.findViewById(R.id.tv_interest)).getText().toString());
        assertEquals("¥990.00", ((TextView) dialog.findViewById(R.id.tv_settlementActual)).getText().toString());
        tap(dialog.findViewById(R.id.tv_sure));
        JsonObject body = backend.last("order/aheadSettlement").json();
        assertEquals(11, body.get("orderId").getAsLong());
        // The chosen date is sent without zero padding of month and day, unlike the settlement
        // times in the order.
        assertEquals("2099-1-10", body.get("aheadDate").getAsString());
        assertFalse(dialog.isShowing());
        assertFalse(loadingShown());
    }

    /** Close an open order from its menu; delete a finished one; both after the confirm. */
    @Test
    public void closesAndDeletesOrders() {
        // Row 0 differs from the defaults only in originalOrderState 0 and row 1 only in
        // orderState 1; these rows carry the close item and the delete button the test taps.
        openOrderTab(order(11, ",\"originalOrderState\":0"), order(12, ",\"orderState\":1"));
        backend.answer("order/closeOrder", "\"\"").answer("order/delete_order", "\"\"");

        row(0).findViewById(R.id.iv_more).performClick();
        // Every child of the popup's content is cast to TextView, so a non-text item in the menu
        // would throw ClassCastException; the one reading 关闭订单 is clicked.
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getChildCount(); i++) {
            if ("关闭订单".equals(((TextView) menu.getChildAt(i)).getText().toString())) {
                menu.getChildAt(i).performClick();
            }
        }
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // closeOrder names the id orderId, while delete_order names it order_id.
        assertEquals(11, backend.last("order/closeOrder").json().get("orderId").getAsLong());

        row(1).findViewById(R.id.tv_delete_order).performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        assertEquals(12, backend.last("order/delete_order").json().get("order_id").getAsLong());
        assertFalse(loadingShown());
    }
}
