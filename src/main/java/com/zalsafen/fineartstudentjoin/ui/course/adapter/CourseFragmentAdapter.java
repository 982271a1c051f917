/*
 * Binds CourseResp rows into item_course views. A tap starts CourseDetailActivity with the row,
 * its lesson id and its experience flag as extras.
 */
package com.zalsafen.fineartstudentjoin.ui.course.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.util.activity.ActivityUtils;
import com.library.util.glide.ImageLoader;
import com.zalsafen.fineartstudentjoin.R;
import com.zalsafen.fineartstudentjoin.bean.resp.CourseResp;
import com.zalsafen.fineartstudentjoin.ui.home.activity.CourseDetailActivity;

/**
 * Course rows; a row opens the course's detail.
 */
public class CourseFragmentAdapter extends BaseRecyclerViewAdapter<CourseResp> {

    public CourseFragmentAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_course;
    }

    @Override
    protected void onBindView(ViewHolder holder, final CourseResp item, int position) {
        ImageLoader.loadImage(holder.getView(R.id.iv_course_cover), item.getCover_url());
        // A currency sign and a space go before the price: a price of "99" shows as "¥ 99".
        holder.setText(R.id.tv_course_title, item.getLesson_name())
                .setText(R.id.tv_course_price, "¥ " + item.getPrice());
        // The listener is set again on every bind, so a recycled holder opens the row it now
        // shows; item is final so that the anonymous listener can capture it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CourseDetailActivity.class);
                intent.putExtra("key_bean_ii", item);
                intent.putExtra("key_string", item.getLesson_id());
                // getIs_experience returns an int, so this extra is stored as an int and must be
                // read with getIntExtra.
                intent.putExtra("key_string_i", item.getIs_experience());
                ActivityUtils.launchActivity(mContext, intent);
            }
        });
    }
}
