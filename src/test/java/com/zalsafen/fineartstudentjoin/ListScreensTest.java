/*
 * Checks the three paged list screens built on BaseRecyclerViewActivity against the test server:
 * first load, pull-down refresh, load-more at the end, a failed refresh and an empty page. Rows
 * are also fed in directly through loadListSuccess. Its boolean appends when true and replaces
 * when false, which is why 20 rows followed by 5 give 25.
 */
package com.zalsafen.fineartstudentjoin;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.TextView;

import com.base.ui.activity.BaseRecyclerViewActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalsafen.fineartstudentjoin.bean.resp.FavourResp;
import com.zalsafen.fineartstudentjoin.ui.my.activity.MessageActivity;
import com.zalsafen.fineartstudentjoin.ui.my.activity.MyCommentActivity;
import com.zalsafen.fineartstudentjoin.ui.my.activity.MyFavourActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListScreensTest extends AppTestBase {

    /**
     * Requiring view type 0 at position 0 rules out the empty view, which is built with type -1.
     * Only then is the first row's content compared.
     */
    private void assertRows(BaseRecyclerViewActivity<?, ?> activity, int count, String firstContent) {
        waitFor(() -> activity.getRecyclerView().getAdapter().getItemCount() == count
                && activity.getRecyclerView().getAdapter().getItemViewType(0) == 0);
        assertEquals(firstContent, text(row(activity.getRecyclerView(), 0), R.id.tv_item_content));
    }

    @Test
    public void myCommentsListTheServersComments() {
        signIn();
        assertRows(start(MyCommentActivity.class), 3, "构图很稳，明暗再拉开一些。");
    }

    @Test
    public void myThumbsListTheServersThumbs() {
        signIn();
        assertRows(start(MyFavourActivity.class), 2, "赞了你的作品《静物素描》");
    }

    @Test
    public void messagesListTheServersMessages() {
        signIn();
        assertRows(start(MessageActivity.class), 2, "素描一班明天 9:00 上课。");
    }

    /**
     * The same FavourResp instance fills every slot, since only the count matters to these adapter
     * checks.
     */
    private static List<FavourResp> rows(int count) {
        return new ArrayList<>(Collections.nCopies(count, new FavourResp()));
    }

    @Test
    public void pullDownReplacesTheRowsAndScrollingToTheEndLoadsTheNextPage() {
        signIn();
        MyCommentActivity activity = start(MyCommentActivity.class);
        assertRows(activity, 3, "构图很稳，明暗再拉开一些。");
        activity.loadListSuccess(false, rows(20));
        activity.loadListSuccess(true, rows(5));
        XRecyclerView list = activity.getRecyclerView();
        assertEquals(25, list.getAdapter().getItemCount());
        long now = SystemClock.uptimeMillis();
        // A drag from y 10 to y 300 at the top of the list triggers pull-down refresh. The refresh
        // reloads the server's three comments and replaces the 25 rows.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 300, 0));
        assertRows(activity, 3, "构图很稳，明暗再拉开一些。");
        // A full page leaves load-more on; page 2 of the server's three comments is empty.
        activity.loadListSuccess(false, rows(20));
        list.scrollToPosition(19);
        // scrollToPosition takes effect only on the next layout pass. The test therefore waits
        // until the list can no longer scroll down before reporting the idle state that triggers
        // load-more.
        waitFor(() -> !list.canScrollVertically(1));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void anErrorKeepsTheRowsAndAnEmptyPageShowsTheEmptyView() {
        signIn();
        MyFavourActivity activity = start(MyFavourActivity.class);
        assertRows(activity, 2, "赞了你的作品《静物素描》");
        server.stop();
        // With the server stopped the refresh fails, and the two rows already shown stay.
        activity.initData(true);
        settle();
        assertEquals(2, activity.getRecyclerView().getAdapter().getItemCount());
        // An empty first page leaves a single item, the empty view. Its holder for type -1 is a
        // TextView showing the screen's empty text.
        activity.loadListSuccess(false, rows(0));
        assertEquals(1, activity.getRecyclerView().getAdapter().getItemCount());
        assertEquals("暂无点赞", ((TextView) activity.getRecyclerView().getAdapter()
                .createViewHolder(activity.getRecyclerView(), -1).itemView).getText().toString());
    }
}
