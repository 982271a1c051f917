/*
 * Grid adapter for student works: it loads each image and binds the name, hiding the name label
 * unless showName was true.
 */
package com.zalsafen.fineartstudentjoin.ui.home.adapter;

import android.content.Context;
import android.view.View;

import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.util.glide.ImageLoader;
import com.zalsafen.fineartstudentjoin.R;
import com.zalsafen.fineartstudentjoin.bean.resp.StudentWorkResp;

/**
 * Student works: the image, and the work's name when showName is set.
 */
public class HomeStudentWorksAdapter extends BaseRecyclerViewAdapter<StudentWorkResp> {
    /**
     * Fixed at construction; showing or hiding names later needs a new adapter.
     */
    private final boolean showName;

    public HomeStudentWorksAdapter(Context context, boolean showName) {
        super(context);
        this.showName = showName;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_student_work;
    }

    @Override
    protected void onBindView(ViewHolder holder, StudentWorkResp item, int position) {
        ImageLoader.loadImage(holder.getView(R.id.iv_work), item.getImage());
        holder.setText(R.id.tv_work_name, item.getName());
        // The text is set even when hidden; GONE also removes the label's space from the row's
        // layout.
        holder.getView(R.id.tv_work_name).setVisibility(showName ? View.VISIBLE : View.GONE);
    }
}
