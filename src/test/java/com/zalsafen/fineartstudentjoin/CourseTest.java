/*
 * Drives the course list, course detail and before-class screens against the test server. The
 * tests check tabs, rows, the extras passed between screens, and how many requests were sent.
 * BaseCommonRemoteLoader.AUTO_INCREMENT, reset to zero before each test, serves as the request
 * count, so the cases that must send nothing assert on it directly. Event codes 114 and 118 are
 * posted on the bus to check each screen's reaction.
 */
package com.zalsafen.fineartstudentjoin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.common.http.common.BaseCommonRemoteLoader;
import com.library.util.EventBusUtils;
import com.zalsafen.fineartstudentjoin.bean.resp.CatalogResp;
import com.zalsafen.fineartstudentjoin.bean.resp.CourseResp;
import com.zalsafen.fineartstudentjoin.ui.home.activity.BeforeClassActivity;
import com.zalsafen.fineartstudentjoin.ui.home.activity.CourseDetailActivity;
import com.zalsafen.fineartstudentjoin.ui.home.activity.CourseListActivity;
import com.zalsafen.fineartstudentjoin.ui.home.adapter.CourseDetailCatalogAdapter;
import com.zalsafen.fineartstudentjoin.widget.CommonTitleLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import apiserver.ApiServer;

public class CourseTest extends AppTestBase {

    /**
     * Checks the adapter count, a course row (view type 0) in first place and that row's title.
     */
    private static boolean showsRows(RecyclerView list, int count, String firstTitle) {
        return list.getAdapter().getItemCount() == count && list.getAdapter().getItemViewType(0) == 0
                && text(row(list, 0), R.id.tv_course_title).equals(firstTitle);
    }

    @Test
    public void courseListLoadsTypesThenEachTypesCoursesAndOpensDetail() {
        CourseListActivity activity = start(CourseListActivity.class);
        ViewGroup tabs = activity.findViewById(R.id.ix_indicator);
        RecyclerView list = activity.getRecyclerView();
        // Three type tabs and the first type's two courses appear only after both requests have
        // answered.
        waitFor(() -> tabs.getChildCount() == 3 && showsRows(list, 2, "素描基础课"));
        tabs.getChildAt(1).performClick();
        waitFor(() -> showsRows(list, 1, "水彩入门课"));
        tabs.getChildAt(2).performClick();
        // After the third tab, the first row has view type -1 instead of a course row.
        waitFor(() -> list.getAdapter().getItemViewType(0) == -1);
        tabs.getChildAt(0).performClick();
        waitFor(() -> showsRows(list, 2, "素描基础课"));
        row(list, 0).performClick();
        Intent intent = nextStarted();
        // The detail screen receives the course both as a bean and as its lesson id, plus the int
        // extra 1.
        assertEquals("11", ((CourseResp) intent.getSerializableExtra("key_bean_ii")).getLesson_id());
        assertEquals("11", intent.getStringExtra("key_string"));
        assertEquals(1, intent.getIntExtra("key_string_i", -1));
        // Event 118 finishes the list screen before post returns, so isFinishing is already true.
        EventBus.getDefault().post(new EventBusUtils.Events<>(118));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noTypesMeansNoTabsAndNoCourseRequest() {
        // With the server stopped, the types callback is called by hand with an empty list.
        server.stop();
        CourseListActivity activity = start(CourseListActivity.class);
        activity.getCourseTypesCallback(new ArrayList<>());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.ix_indicator)).getChildCount());
        // Only the types request is counted; an empty type list must start no course request.
        assertEquals(1, BaseCommonRemoteLoader.AUTO_INCREMENT.get());
    }

    private CourseDetailActivity openDetail(String lessonId) {
        Intent intent = new Intent(context, CourseDetailActivity.class)
                .putExtra("key_string", lessonId).putExtra("key_string_i", 1);
        return start(CourseDetailActivity.class, intent);
    }

    private CourseDetailActivity openLoadedDetail() {
        CourseDetailActivity activity = openDetail("11");
        View root = activity.getWindow().getDecorView();
        waitFor(() -> text(root, R.id.tv_course_name).equals("素描基础课")
                && text(root, R.id.tv_catalog_count).equals("课时：2节"));
        return activity;
    }

    /**
     * The fixed 360x640 dp screen keeps the number of catalog rows laid out after scrolling the
     * same on every run.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void detailShowsCourseAndCatalogAndTabsSwitch() {
        CourseDetailActivity activity = openLoadedDetail();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("http://storage.example/h5/11-info.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());
        RecyclerView catalog = activity.findViewById(R.id.rv_view_catalog);
        // The two lessons plus a purchase-notes row, which comes last.
        assertEquals(3, catalog.getAdapter().getItemCount());
        assertEquals("第一课 线条", text(row(catalog, 0), R.id.tv_chapter_name));
        assertEquals("购买须知\n购买后一年内有效\n不支持退款", text(row(catalog, 2), R.id.tv_purchase_note));
        ViewGroup tabs = activity.findViewById(R.id.tl_6);
        tabs.getChildAt(1).performClick();
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_catalog).getVisibility());
        // Repeats the current lessons six times to make a catalog longer than the screen, then
        // scrolls to its end.
        ArrayList<CatalogResp> lessons = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            lessons.addAll(((CourseDetailCatalogAdapter) catalog.getAdapter()).getDataList());
        }
        activity.getCatalogListCallback(lessons);
        scrollToEnd(catalog);
        assertEquals(13, catalog.getChildCount());
        tabs.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, webView.getVisibility());
        // The count is taken before posting 114, so exactly one new request can be checked.
        int sent = BaseCommonRemoteLoader.AUTO_INCREMENT.get();
        EventBus.getDefault().post(new EventBusUtils.Events<>(114));
        // Event 114 brings the catalog back into view and sends one request.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_catalog).getVisibility());
        assertEquals(sent + 1, BaseCommonRemoteLoader.AUTO_INCREMENT.get());
        EventBus.getDefault().post(new EventBusUtils.Events<>(118));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyLessonIdSendsNoRequest() {
        // An empty lesson id must not reach the network at all.
        openDetail("");
        assertEquals(0, BaseCommonRemoteLoader.AUTO_INCREMENT.get());
    }

    @Test
    public void shareHandsTheCoursesH5UrlToTheShareSheet() {
        CourseDetailActivity activity = openLoadedDetail();
        ((CommonTitleLayout) activity.findViewById(R.id.ctl_title)).iv_right.performClick();
        // The share goes through a chooser, and the wrapped intent carries the course's H5 URL as
        // text.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://storage.example/h5/11.html", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void consultNeedsSignInThenThePhonePermission() {
        CourseDetailActivity activity = openLoadedDetail();
        activity.findViewById(R.id.ll_consult).performClick();
        waitForToast("请先登录");
        // Before sign-in, no consult dialog with a call button is shown.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_consult_call));

        signIn();
        activity.findViewById(R.id.ll_consult).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_consult_call).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Denial is simulated by answering the recorded permission request by hand; the dialog
        // must stay open.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        waitForToast("请给予打电话权限");
        assertTrue(dialog.isShowing());

        // Once the permission is granted, the same button places the call directly and closes the
        // dialog.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        dialog.findViewById(R.id.tv_consult_call).performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tryOpensTheLessonOnlyOnceTheCatalogIsLoaded() throws Exception {
        signIn();
        // With the server stopped, the catalog never loads, so the try button must start nothing.
        server.stop();
        CourseDetailActivity early = openDetail("11");
        early.findViewById(R.id.tv_try_hear).performClick();
        assertNull(nextStarted());
        // A fresh server is started and its URL set again, as the base class does before each
        // test.
        server = ApiServer.start(0);
        System.setProperty("api.base.url", server.getBaseUrl());

        CourseDetailActivity activity = openLoadedDetail();
        activity.findViewById(R.id.tv_try_hear).performClick();
        Intent intent = nextStarted();
        // The try intent names a lesson id and carries the two-lesson catalog, which
        // BeforeClassActivity reads to show the lesson's name and what to prepare.
        assertEquals("111", intent.getStringExtra("key_string"));
        ArrayList<CatalogResp> catalog = intent.getParcelableArrayListExtra("key_beans");
        assertEquals(2, catalog.size());
        BeforeClassActivity before = start(BeforeClassActivity.class, intent);
        View root = before.getWindow().getDecorView();
        assertEquals("第一课 线条", text(root, R.id.tv_lesson_name));
        assertEquals("准备2B铅笔和素描纸", text(root, R.id.tv_prepare));
    }
}
