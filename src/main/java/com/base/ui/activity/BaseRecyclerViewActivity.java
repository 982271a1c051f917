/*
 * Base for list screens backed by a DataListContract presenter. setupAdapter wires the
 * XRecyclerView so that pull and load-more call the presenter's initData, and the presenter
 * answers through loadListSuccess or loadListError. onCreate calls getAdapter only for its side
 * effect, so the subclass must assign mAdapter there. setupAdapter must run after the layout is
 * set.
 */
package com.base.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.base.contract.DataListContract;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.common.http.bean.BaseBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * A paged list screen: pull-down loads page 1 and replaces the rows, load-more appends the next
 * page; a page shorter than PAGE_SIZE ends load-more.
 */
public abstract class BaseRecyclerViewActivity<B extends BaseBean, P extends DataListContract.Presenter>
        extends BaseActivity<P> implements DataListContract.IDataListView<B> {
    public static final int PAGE_SIZE = 20;
    protected BaseRecyclerViewAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setViewsValue uses mAdapter, so it is made before the life cycle starts.
        mContext = this;
        getAdapter();
        super.onCreate(savedInstanceState);
    }

    public abstract BaseRecyclerViewAdapter getAdapter();

    public abstract int getRecyclerId();

    public XRecyclerView getRecyclerView() {
        // Looks the view up on every call; it works only after setContentView has run.
        return findViewById(getRecyclerId());
    }

    public void setupAdapter() {
        XRecyclerView recyclerView = getRecyclerView();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                initData(true);
            }

            @Override
            public void onLoadMore() {
                initData(false);
            }
        });
    }

    public void initData(boolean isRefresh) {
        if (getPresenter() != null) {
            // Does nothing when no presenter was created.
            getPresenter().initData(isRefresh);
        }
    }

    @Override
    public void loadListSuccess(boolean isLoadMore, List<B> list) {
        // A refresh clears the old rows first; a load-more keeps them.
        if (!isLoadMore) {
            mAdapter.getDataList().clear();
        }
        if (list != null) {
            mAdapter.addData(list);
        } else {
            // A null page still needs a redraw after the clear, which addData would otherwise
            // trigger.
            mAdapter.notifyDataSetChanged();
        }
        XRecyclerView recyclerView = getRecyclerView();
        recyclerView.refreshComplete();
        // For example, a 20-row page keeps load-more on, while 13 rows or a null list turns it
        // off.
        recyclerView.setNoMore(list == null || list.size() < PAGE_SIZE);
    }

    @Override
    public void loadListError(boolean isLoadMore, Throwable e) {
        // Stops the spinner so another pull can start; a null message is skipped by showToast.
        getRecyclerView().refreshComplete();
        showToast(e.getMessage(), true);
    }
}
