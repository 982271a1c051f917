/*
 * Hosts a one-page pager holding MyFragment under a three-entry bottom bar. Tapping the course or
 * order entry launches a separate activity instead of paging, while the My entry returns the pager
 * to its only page. The tab constants must match the order of the labels passed to bindData.
 */
package com.zalsafen.fineartstudentjoin.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.base.ui.activity.BaseActivity;
import com.library.util.activity.ActivityUtils;
import com.zalsafen.fineartstudentjoin.R;
import com.zalsafen.fineartstudentjoin.ui.home.activity.CourseListActivity;
import com.zalsafen.fineartstudentjoin.ui.my.MyFragment;
import com.zalsafen.fineartstudentjoin.ui.my.activity.MyOrderActivity;
import com.zalsafen.fineartstudentjoin.widget.BottomTabLayout;
import com.zalsafen.fineartstudentjoin.widget.IindicatorX;

import java.util.Arrays;

/**
 * The launcher: the pager holds the My tab; the tab bar's other tabs open the courses and the
 * orders.
 */
public class MainActivity extends BaseActivity {
    /**
     * Positions in the bottom bar, not pager pages: only TAB_MY maps to a page, and that page is
     * index 0.
     */
    private static final int TAB_COURSE = 0;
    private static final int TAB_ORDER = 1;
    private static final int TAB_MY = 2;

    /**
     * Nothing in this class assigns these two fields, so they must be bound from activity_main
     * before initView uses them.
     */
    ViewPager mViewPager;
    BottomTabLayout mBottomTabLy;

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {
        // With one page, pager position 0 is always MyFragment; the array is final so the adapter
        // can capture it.
        final Fragment[] pages = {new MyFragment()};
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        // Index 0 is 课程, 1 is 订单 and 2 is 我的, matching TAB_COURSE, TAB_ORDER and TAB_MY.
        mBottomTabLy.bindData(Arrays.asList("课程", "订单", "我的"));
    }

    @Override
    public void initListener() {
        mBottomTabLy.setOnItemClickListener(new IindicatorX.ClickCallback() {
            @Override
            public void doCallback(int position) {
                // Positions outside 0 to 2 match no case and do nothing.
                switch (position) {
                    case TAB_COURSE:
                        ActivityUtils.launchActivity(mContext, CourseListActivity.class);
                        break;
                    case TAB_ORDER:
                        ActivityUtils.launchActivity(mContext, MyOrderActivity.class);
                        break;
                    case TAB_MY:
                        // Pager index 0, because MyFragment is the only page.
                        mViewPager.setCurrentItem(0);
                        break;
                }
            }
        });
    }

    @Override
    public void setViewsValue() {
        // Marks My as selected at start, since the pager opens on MyFragment.
        mBottomTabLy.selectPosition(TAB_MY);
    }

    @Override
    public void onClickDispatch(View v) {

    }
}
