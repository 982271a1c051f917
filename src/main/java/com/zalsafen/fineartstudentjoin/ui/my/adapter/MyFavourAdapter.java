/*
 * Shows each FavourResp in the shared item_text row: the author's nickname takes the title field,
 * and the content and creation time take the other two, with no click handling or state of its
 * own.
 */
package com.zalsafen.fineartstudentjoin.ui.my.adapter;

import android.content.Context;

import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.zalsafen.fineartstudentjoin.R;
import com.zalsafen.fineartstudentjoin.bean.resp.FavourResp;

/**
 * Comment and thumb rows: who, what, when.
 */
public class MyFavourAdapter extends BaseRecyclerViewAdapter<FavourResp> {

    public MyFavourAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_text;
    }

    @Override
    protected void onBindView(ViewHolder holder, FavourResp item, int position) {
        holder.setText(R.id.tv_item_title, item.getNickname())
                .setText(R.id.tv_item_content, item.getContent())
                .setText(R.id.tv_item_time, item.getCreate_at());
    }
}
