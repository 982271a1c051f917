/*
 * Lists favourite items (FavourResp) in a recycler view through MyFavourAdapter, with
 * MyFavourPresenter attached by the @Presenter annotation. Only setViewsValue and getAdapter carry
 * logic: the adapter is created lazily, then bound to the recycler view with its own empty-state
 * layout, set up, and asked for its first load.
 */
package com.zalsafen.fineartstudentjoin.ui.my.activity;

import android.view.View;

import com.base.ui.activity.BaseRecyclerViewActivity;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.zalsafen.fineartstudentjoin.R;
import com.zalsafen.fineartstudentjoin.bean.resp.FavourResp;
import com.zalsafen.fineartstudentjoin.ui.my.adapter.MyFavourAdapter;
import com.zalsafen.fineartstudentjoin.ui.my.contract.IMyFavourContract;
import com.zalsafen.fineartstudentjoin.ui.my.presenter.MyFavourPresenter;

@Presenter(MyFavourPresenter.class)
public class MyFavourActivity extends BaseRecyclerViewActivity<FavourResp, IMyFavourContract.IPresenter> implements IMyFavourContract.IView<FavourResp> {

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_my_favour;
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    /**
     * Order matters here: the adapter gets its recycler view and empty layout before setupAdapter,
     * and data is requested last.
     */
    @Override
    public void setViewsValue() {
        mAdapter.setRecyclerView(getRecyclerView()).setEmptyViewResId(R.layout.empty_layout_favour);
        setupAdapter();
        initData(true);
    }

    /**
     * Lazily builds a single adapter, and later calls return the cached one, so the mAdapter used
     * in setViewsValue depends on this having run.
     */
    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        if (mAdapter != null) {
            return mAdapter;
        }
        mAdapter = new MyFavourAdapter(mContext);
        return mAdapter;
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public void onClickDispatch(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void addData(FavourResp datas) {

    }
}
