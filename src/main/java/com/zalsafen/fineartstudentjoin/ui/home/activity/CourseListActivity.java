/*
 * Shows a paged course list with pull-to-refresh, filtered by course type. The presenter first
 * loads the type list; its callback binds the type names to the indicator, loads courses for the
 * first type and selects the first tab shortly afterwards. Tapping a tab stores that type's id on
 * the presenter and reloads the list, and a close-course-list event finishes the screen.
 */
package com.zalsafen.fineartstudentjoin.ui.home.activity;

import android.view.View;

import butterknife.BindView;

import com.base.ui.activity.BaseRecyclerViewActivity;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.library.common.Keys;
import com.library.util.EventBusUtils;
import com.zalsafen.fineartstudentjoin.R;
import com.zalsafen.fineartstudentjoin.bean.resp.CourseResp;
import com.zalsafen.fineartstudentjoin.bean.resp.CourseTypeResp;
import com.zalsafen.fineartstudentjoin.ui.course.adapter.CourseFragmentAdapter;
import com.zalsafen.fineartstudentjoin.ui.home.contract.ICourseListContract;
import com.zalsafen.fineartstudentjoin.ui.home.presenter.CourseListPresenter;
import com.zalsafen.fineartstudentjoin.widget.IindicatorX;

import java.util.ArrayList;
import java.util.List;

@Presenter(CourseListPresenter.class)
public class CourseListActivity extends BaseRecyclerViewActivity<CourseResp, ICourseListContract.IPresenter> implements ICourseListContract.IView<CourseResp> {
    @BindView(R.id.ix_indicator)
    IindicatorX ix_indicator;

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_course_list;
    }

    @Override
    public int getRecyclerId() {
        return R.id.rv_view;
    }

    @Override
    public void initView() {

    }

    @Override
    public void init() {

    }

    @Override
    public void initListener() {

    }

    /**
     * The empty-list layout, pull refresh and load-more are set up before the course types are
     * requested; the course list itself loads only once the types arrive.
     */
    @Override
    public void setViewsValue() {
        mAdapter.setRecyclerView(getRecyclerView()).setEmptyViewResId(R.layout.empty_layout_course);
        getRecyclerView().setPullRefreshEnabled(true);
        getRecyclerView().setLoadingMoreEnabled(true);
        if (getPresenter() != null) {
            getPresenter().getCourseTypes();
        }
        setupAdapter();
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // Creates the adapter on the first call and returns that same instance afterwards.
        return mAdapter != null ? mAdapter : (mAdapter = new CourseFragmentAdapter(mContext));
    }

    private List<CourseTypeResp> resps;

    /**
     * Keeps the types, because tab clicks look up their type by position in this list.
     */
    @Override
    public void getCourseTypesCallback(List<CourseTypeResp> resp) {
        this.resps = resp;
        setIndicatorData();
    }

    @Override
    public void addData(CourseResp resp) {

    }

    /**
     * A null or empty type list leaves the indicator unbound and loads nothing. Names are added in
     * list order, so indicator position i matches resps.get(i).
     */
    private void setIndicatorData() {
        if (resps != null && resps.size() > 0) {
            if (getPresenter() != null && resps.get(0) != null)
                refreshData(resps.get(0));
            List<String> list = new ArrayList<>();
            for (CourseTypeResp resp : resps) {
                list.add(resp.getType_name());
            }
            ix_indicator.bindData(list);
            ix_indicator.setOnItemClickListener(mTabItemOnClickListener);
            // The first tab is selected 140 ms after binding rather than in the same step.
            ix_indicator.postDelayed(new Runnable() {//默认第一个选中
                @Override
                public void run() {
                    ix_indicator.selectPosition(0);
                }
            }, 140l);
        }
    }

    /**
     * Marks the tapped tab and reloads the list with the type at the same index in resps.
     */
    IindicatorX.ClickCallback mTabItemOnClickListener = new IindicatorX.ClickCallback() {
        @Override
        public void doCallback(int position) {
            ix_indicator.selectPosition(position);
            refreshData(resps.get(position));
        }
    };

    /**
     * The type id goes on the presenter before initData(true); in the other order, initData would
     * run with the previous type id still set.
     */
    private void refreshData(CourseTypeResp courseTypeResp) {
        getPresenter().setType_id(courseTypeResp.getType_id());
        initData(true);
    }

    @Override
    public void doEvents(EventBusUtils.Events events) {
        super.doEvents(events);
        switch (events.cmd) {
            case Keys.KEY_CMD_CLOSE_COURSE_LIST:
                finish();
                break;
        }
    }
}
