/*
 * Paged message list backed by MessagePresenter. The adapter is created lazily, given the recycler
 * and a message-specific empty layout, and then initData(true) starts the first load.
 */
package com.zalsafen.fineartstudentjoin.ui.my.activity;

import android.view.View;

import com.base.ui.activity.BaseRecyclerViewActivity;
import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.base.ui.presenter.Presenter;
import com.zalsafen.fineartstudentjoin.R;
import com.zalsafen.fineartstudentjoin.bean.resp.MessageOutResp;
import com.zalsafen.fineartstudentjoin.ui.my.adapter.MessageAdapter;
import com.zalsafen.fineartstudentjoin.ui.my.contract.IMessageContract;
import com.zalsafen.fineartstudentjoin.ui.my.presenter.MessagePresenter;

@Presenter(MessagePresenter.class)
public class MessageActivity extends BaseRecyclerViewActivity<MessageOutResp.MessageBean, IMessageContract.IPresenter> implements IMessageContract.IView<MessageOutResp.MessageBean> {

    @Override
    public int getContentViewRsId() {
        return R.layout.activity_message;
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

    @Override
    public void setViewsValue() {
        // Configured before setupAdapter and initData, so the first load already uses the message
        // empty layout.
        mAdapter.setRecyclerView(getRecyclerView()).setEmptyViewResId(R.layout.empty_layout_message);
        setupAdapter();
        initData(true);
    }

    @Override
    public BaseRecyclerViewAdapter getAdapter() {
        // Creates MessageAdapter on the first call and returns the same instance on every later
        // call.
        return mAdapter != null ? mAdapter : (mAdapter = new MessageAdapter(mContext));
    }

    @Override
    public int getRecyclerId() {
        return R.id.recyclerView;
    }

    @Override
    public void onClickDispatch(View v) {

    }

    @Override
    public void addData(MessageOutResp.MessageBean datas) {

    }
}
