/*
 * Drives MyFragment inside MainActivity against the test server. It checks the profile fields and
 * the saved user info, the works grid and its empty state, pull-down refresh, the class dialog,
 * and the EventBus commands 2001 and 116. Every test except entriesOpenTheirScreens begins with
 * openSignedIn, because the helpers read the activity field it sets; that one test starts the
 * activity itself while signed out.
 */
package com.zalsafen.fineartstudentjoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.common.LocalSaveServ;
import com.library.common.LocalSaveServHelper;
import com.library.util.EventBusUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalsafen.fineartstudentjoin.bean.resp.StudentWorkResp;
import com.zalsafen.fineartstudentjoin.ui.main.MainActivity;
import com.zalsafen.fineartstudentjoin.ui.my.MyFragment;
import com.zalsafen.fineartstudentjoin.ui.my.activity.MessageActivity;
import com.zalsafen.fineartstudentjoin.ui.my.activity.MyCommentActivity;
import com.zalsafen.fineartstudentjoin.ui.my.activity.MyFavourActivity;
import com.zalsafen.fineartstudentjoin.ui.my.activity.PersonalInfoActivity;
import com.zalsafen.fineartstudentjoin.ui.my.activity.SetActivity;

import ent.oneweone.cn.registers.bean.resp.MyResp;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentTest extends AppTestBase {
    /**
     * Set by openSignedIn, or by a test that starts MainActivity itself; the helpers below read
     * it.
     */
    private MainActivity activity;

    private void openSignedIn() {
        signIn();
        activity = start(MainActivity.class);
        // Both the nickname and the server's three works must arrive before a test starts its
        // checks.
        waitFor(() -> text(R.id.tv_name).equals("小画家") && works().getAdapter().getItemCount() == 3);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private RecyclerView works() {
        return activity.findViewById(R.id.rv_view);
    }

    private MyFragment fragment() {
        // Takes the first fragment in the activity's manager, which these tests expect to be
        // MyFragment; if it is not, the cast fails.
        return (MyFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void profileFillsViewsAndSavesUserInfo() {
        openSignedIn();
        assertEquals("9岁", text(R.id.tv_age));
        assertEquals("2", text(R.id.tv_favour_count));
        // The profile answer is also stored locally and reads back as MyResp, while the phone
        // number is saved separately.
        MyResp saved = LocalSaveServHelper.getUserInfos(context);
        assertEquals("小画家", saved.getNickname());
        assertEquals("13800000000", LocalSaveServ.getPhoneNum(context));
    }

    @Test
    public void worksFillTheGridOrShowNoWorks() {
        openSignedIn();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_no_works).getVisibility());
        List<StudentWorkResp> many = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // Four passes over the three loaded works give 12 entries.
            many.addAll(((BaseRecyclerViewAdapter<StudentWorkResp>) works().getAdapter()).getDataList());
        }
        fragment().getMyWorksCallback(many);
        // After scrolling to the end, all 12 works are attached as child views of the grid.
        scrollToEnd(works());
        assertEquals(12, works().getChildCount());
        // An empty list swaps the grid for the no-works layout.
        fragment().getMyWorksCallback(new ArrayList<>());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_works).getVisibility());
        assertEquals(View.GONE, works().getVisibility());
    }

    private void pullDown(SmartRefreshLayout refresh) {
        // Down, move and up share one timestamp. The refresh layout takes the 290 px drag from y
        // 10 to y 300 as a pull.
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    @Test
    public void pullDownReloadsAndClosesTheIndicator() {
        openSignedIn();
        SmartRefreshLayout refresh = activity.findViewById(R.id.smarts);
        pullDown(refresh);
        assertTrue(refresh.isRefreshing());
        ((TextView) activity.findViewById(R.id.tv_name)).setText("");
        waitFor(() -> !refresh.isRefreshing() && text(R.id.tv_name).equals("小画家"));
        // Without a token, a pull does not start refreshing at all.
        LocalSaveServ.delToken(context);
        pullDown(refresh);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void classDialogListsClassesAndCancelCloses() {
        openSignedIn();
        activity.findViewById(R.id.bt_class_list).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.rv_view_class);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // Clicking tv_canel dismisses the dialog.
        dialog.findViewById(R.id.tv_canel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void logoutEventResetsViewsAndEmptiesClassDialog() {
        openSignedIn();
        // Command 2001 clears the profile fields, empties the works grid and shows the no-works
        // layout. A class dialog opened afterwards hides its list.
        EventBus.getDefault().post(new EventBusUtils.Events<>(2001));
        assertEquals("", text(R.id.tv_name));
        assertEquals("0", text(R.id.tv_evaluate_count));
        assertEquals(0, works().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_no_works).getVisibility());
        activity.findViewById(R.id.bt_class_list).performClick();
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.rv_view_class).getVisibility());
    }

    @Test
    public void infoChangedEventReloads() {
        openSignedIn();
        ((TextView) activity.findViewById(R.id.tv_name)).setText("");
        // Command 116 makes the fragment fetch the profile again, so the cleared name comes back.
        EventBus.getDefault().post(new EventBusUtils.Events<>(116));
        waitFor(() -> text(R.id.tv_name).equals("小画家"));
    }

    @Test
    public void entriesOpenTheirScreens() {
        activity = start(MainActivity.class);
        // ids and screens pair up by index, so each entry click is checked against the screen at
        // the same position.
        int[] ids = {R.id.ll_set, R.id.ll_personal, R.id.fl_message, R.id.ll_evaluate, R.id.ll_favour};
        Class<?>[] screens = {SetActivity.class, PersonalInfoActivity.class, MessageActivity.class,
                MyCommentActivity.class, MyFavourActivity.class};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        // Opening these screens while signed out stores no user info.
        assertNull(LocalSaveServHelper.getUserInfos(context));
    }
}
