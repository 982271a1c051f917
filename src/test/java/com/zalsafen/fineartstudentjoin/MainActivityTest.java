/*
 * Starts MainActivity both signed in and signed out, then checks the My tab's profile fields and
 * the navigation of the bottom tabs.
 */
package com.zalsafen.fineartstudentjoin;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.common.http.common.BaseCommonRemoteLoader;
import com.zalsafen.fineartstudentjoin.ui.home.activity.CourseListActivity;
import com.zalsafen.fineartstudentjoin.ui.main.MainActivity;
import com.zalsafen.fineartstudentjoin.ui.my.activity.MyOrderActivity;
import com.zalsafen.fineartstudentjoin.widget.BottomTabLayout;

import org.junit.Test;

public class MainActivityTest extends AppTestBase {

    @Test
    public void signedInMyTabShowsServersProfile() {
        signIn();
        MainActivity activity = start(MainActivity.class);
        TextView name = activity.findViewById(R.id.tv_name);
        // The name appears only once the profile request returns, so the test waits for it before
        // reading the evaluation count.
        waitFor(() -> "小画家".equals(name.getText().toString()));
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_evaluate_count)).getText().toString());
    }

    @Test
    public void signedOutSendsNoRequestAndShowsDefaults() {
        MainActivity activity = start(MainActivity.class);
        // AUTO_INCREMENT still at 0 shows that no request was issued without a token. The fields
        // keep their empty and zero defaults.
        assertEquals(0, BaseCommonRemoteLoader.AUTO_INCREMENT.get());
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.tv_favour_count)).getText().toString());
    }

    @Test
    public void tabBarOpensCoursesAndOrders() {
        MainActivity activity = start(MainActivity.class);
        BottomTabLayout tabs = activity.findViewById(R.id.bottom_tab_ly);
        // Child 0 of the tab bar starts CourseListActivity and child 1 starts MyOrderActivity.
        // nextStarted takes each started intent in turn.
        tabs.getChildAt(0).performClick();
        assertEquals(CourseListActivity.class.getName(), nextStarted().getComponent().getClassName());
        tabs.getChildAt(1).performClick();
        assertEquals(MyOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
