/*
 * Lists plain strings, one per item_class row, each written unchanged into tv_class_name; the
 * adapter keeps no state of its own.
 */
package com.zalsafen.fineartstudentjoin.ui.my.adapter;

import android.content.Context;

import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.zalsafen.fineartstudentjoin.R;

public class MyFragmentClassAdapter extends BaseRecyclerViewAdapter<String> {

    public MyFragmentClassAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_class;
    }

    @Override
    protected void onBindView(ViewHolder holder, String item, int position) {
        holder.setText(R.id.tv_class_name, item);
    }
}
