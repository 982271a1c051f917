/*
 * Covers the order screens against the test server. For MyOrderActivity it checks the list, its
 * pay buttons and the reload on EventBus command 120. For OrderDetailActivity it checks the
 * fields, the payment countdown, the cancel flow and the pay dialog. Alipay is answered as unpaid,
 * while WeChat registers the app id the server returns. The main looper is advanced by hand with
 * idleFor to run the countdown, and EventRecorder captures which bus commands a flow posts.
 */
package com.zalsafen.fineartstudentjoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.library.util.EventBusUtils;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zalsafen.fineartstudentjoin.ui.my.activity.MyOrderActivity;
import com.zalsafen.fineartstudentjoin.ui.my.activity.OrderDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderTest extends AppTestBase {

    /**
     * Registered on the default EventBus around a flow, it records the cmd of each Events it
     * receives, in the order they arrive.
     */
    public static class EventRecorder {
        public final List<Integer> cmds = new ArrayList<>();

        @Subscribe
        public void onEvent(EventBusUtils.Events events) {
            cmds.add(events.cmd);
        }
    }

    private MyOrderActivity openList() {
        signIn();
        MyOrderActivity activity = start(MyOrderActivity.class);
        // Waits for the server's three orders and for a data row, not the empty view, at position
        // 0.
        waitFor(() -> activity.getRecyclerView().getAdapter().getItemCount() == 3
                && activity.getRecyclerView().getAdapter().getItemViewType(0) == 0);
        return activity;
    }

    private OrderDetailActivity openDetail(String orderId) {
        signIn();
        // The order id travels under the extra key key_string, which the list also uses when it
        // opens a detail.
        Intent intent = new Intent(context, OrderDetailActivity.class).putExtra("key_string", orderId);
        return start(OrderDetailActivity.class, intent);
    }

    /**
     * Chooses a pay type (0 WeChat, 1 Alipay) in the open pay dialog and confirms.
     */
    private static void pay(int option) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(R.id.paylayout)).getChildAt(option).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void orderListShowsOrdersOpensDetailAndReloadsOnEvent() {
        MyOrderActivity activity = openList();
        View first = row(activity.getRecyclerView(), 0);
        assertEquals("素描基础课", text(first, R.id.tv_order_name));
        // The second order shows no pay button.
        assertEquals(View.GONE, row(activity.getRecyclerView(), 1).findViewById(R.id.tv_order_pay).getVisibility());
        first.performClick();
        Intent detail = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("key_string"));
        // Emptying the list first means only a reload triggered by command 120 can bring the three
        // orders back.
        activity.loadListSuccess(false, new ArrayList<>());
        EventBus.getDefault().post(new EventBusUtils.Events<>(120));
        waitFor(() -> activity.getRecyclerView().getAdapter().getItemCount() == 3);
    }

    @Test
    public void payFromListWithAlipayIsAnsweredUnpaid() {
        MyOrderActivity activity = openList();
        row(activity.getRecyclerView(), 0).findViewById(R.id.tv_order_pay).performClick();
        // The dialog shows the first order's price before any pay type is chosen.
        assertEquals("199.00", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_order_dialog_price));
        pay(1);
        // A failed Alipay answer shows a toast and leaves the list open.
        waitForToast("支付失败");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void payFromListWithWeChatRegistersTheServersAppId() {
        MyOrderActivity activity = openList();
        // Clearing registeredAppId first means the wait below can only pass once this payment
        // registers the server's id.
        WXAPIFactory.registeredAppId = null;
        row(activity.getRecyclerView(), 2).findViewById(R.id.tv_order_pay).performClick();
        pay(0);
        waitFor(() -> "wx-seed-app".equals(WXAPIFactory.registeredAppId));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void payErrorShowsTheServersMessageAndSuccessCloses() {
        MyOrderActivity activity = openList();
        // Asking for pay parameters for order 9999 makes the server answer with an error, and its
        // message is shown as a toast.
        activity.getPresenter().getPayParams("2", "9999");
        waitForToast("订单不存在");
        // A message with what 1 and resultStatus 9000 is handled as a successful payment: the
        // success toast shows and the list finishes.
        activity.handleMessage(Message.obtain(null, 1, Collections.singletonMap("resultStatus", "9000")));
        waitForToast("支付成功");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unpaidDetailFillsFieldsAndCountsDownToClose() {
        EventRecorder recorder = new EventRecorder();
        EventBus.getDefault().register(recorder);
        OrderDetailActivity activity = openDetail("1001");
        View root = activity.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_order_name).equals("素描基础课"));
        assertEquals("订单编号：SN20261201001", text(root, R.id.tv_order_number));
        assertEquals("实付款：¥ 199.00", text(root, R.id.tv_pay_price));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_pay_layout).getVisibility());
        // The first tick shows 0 h 30 min 29 s, which is 1829 s; one second later it reads 28 s.
        assertEquals("剩余0小时30分29秒自动关闭", text(root, R.id.tv_remaining_pay_time));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("剩余0小时30分28秒自动关闭", text(root, R.id.tv_remaining_pay_time));
        // Advancing another 1829 s runs the countdown one second past zero, and the screen closes
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1829));
        assertTrue(activity.isFinishing());
        EventBus.getDefault().unregister(recorder);
        // By the time it closes, the flow has posted both command 116 and command 120.
        assertTrue(recorder.cmds.contains(116) && recorder.cmds.contains(120));
    }

    @Test
    public void leavingAnUnpaidDetailStopsItsCountdown() {
        OrderDetailActivity back = openDetail("1001");
        waitFor(() -> text(back.getWindow().getDecorView(), R.id.tv_remaining_pay_time).startsWith("剩余"));
        // Leaving by back press and destroying the activity must stop its countdown. The same
        // holds for an order cancelled through the tip dialog below.
        back.onBackPressed();
        destroy(back);
        OrderDetailActivity cancelled = openDetail("1003");
        waitFor(() -> text(cancelled.getWindow().getDecorView(), R.id.tv_remaining_pay_time).startsWith("剩余"));
        cancelled.findViewById(R.id.tv_canel_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_right).performClick();
        waitFor(cancelled::isFinishing);
        destroy(cancelled);
        EventRecorder recorder = new EventRecorder();
        EventBus.getDefault().register(recorder);
        // Three hours of idle time post no bus command, so neither destroyed screen's countdown is
        // still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(3));
        EventBus.getDefault().unregister(recorder);
        assertTrue(recorder.cmds.isEmpty());
    }

    @Test
    public void paidDetailShowsPayTypeWithoutPayButtons() {
        OrderDetailActivity activity = openDetail("1002");
        View root = activity.getWindow().getDecorView();
        // A paid order shows its pay type and status, and the unpaid block with its buttons stays
        // hidden.
        waitFor(() -> text(root, R.id.tv_pay_type).equals("付款方式：支付宝"));
        assertEquals("付款状态：支付完成", text(root, R.id.tv_pay_status_bottom));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_pay_layout).getVisibility());
    }

    @Test
    public void unknownOrderShowsTheServersMessage() {
        openDetail("9999");
        waitForToast("订单不存在");
    }

    @Test
    public void cancelOrderDeletesItAndTheListReloadsWithoutIt() {
        MyOrderActivity list = openList();
        OrderDetailActivity detail = openDetail("1003");
        detail.findViewById(R.id.tv_canel_order).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        // The left tip button only closes the dialog; the order and the screen both stay.
        tip.findViewById(R.id.tv_tip_left).performClick();
        assertFalse(tip.isShowing());
        assertFalse(detail.isFinishing());
        detail.findViewById(R.id.tv_canel_order).performClick();
        // The right button confirms the cancel. The detail screen closes, and the list that is
        // still open reloads without order 1003, leaving two rows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tip_right).performClick();
        waitFor(detail::isFinishing);
        waitFor(() -> list.getRecyclerView().getAdapter().getItemCount() == 2);
        assertEquals("水彩入门课", text(row(list.getRecyclerView(), 1), R.id.tv_order_name));
    }

    @Test
    public void payFromDetailWithAlipayIsAnsweredUnpaid() {
        OrderDetailActivity activity = openDetail("1001");
        View root = activity.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_order_name).equals("素描基础课"));
        // Paying from the detail opens the same pay dialog as the list, priced at 199.00.
        activity.findViewById(R.id.tv_instant_pay).performClick();
        assertEquals("199.00", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_order_dialog_price));
        pay(1);
        waitForToast("支付失败");
    }
}
