/*
 * Binds each OrderListResp to an item_order row that has two click paths. The payment state,
 * derived once per bind, sets both the status text and whether the pay control is visible. The row
 * click builds an intent for OrderDetailActivity carrying the order id in the "key_string" extra.
 * The pay control passes the item and its position to the base adapter's onItemClick.
 */
package com.zalsafen.fineartstudentjoin.ui.my.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.base.ui.adapter.recycler.BaseRecyclerViewAdapter;
import com.library.util.activity.ActivityUtils;
import com.zalsafen.fineartstudentjoin.R;
import com.zalsafen.fineartstudentjoin.bean.resp.OrderListResp;
import com.zalsafen.fineartstudentjoin.ui.my.activity.OrderDetailActivity;

/**
 * Order rows: a row opens the order's detail; an unpaid order's pay control fires the item click.
 */
public class MyOrderAdapter extends BaseRecyclerViewAdapter<OrderListResp> {
    /**
     * Starts the detail screen; it is the Activity passed in, kept apart from the Context handed
     * to the base adapter.
     */
    private final Activity mActivity;

    public MyOrderAdapter(Context context, Activity activity) {
        super(context);
        mActivity = activity;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_order;
    }

    @Override
    protected void onBindView(ViewHolder holder, final OrderListResp item, final int position) {
        // Only the exact string "0" counts as unpaid; any other value, null included, reads as
        // paid, and "0".equals keeps a null status from throwing.
        boolean unpaid = "0".equals(item.getPlatform_status());
        holder.setText(R.id.tv_order_name, item.getLesson_name())
                .setText(R.id.tv_order_price, "¥ " + item.getPrice())
                .setText(R.id.tv_order_status, unpaid ? "等待付款" : "支付完成");
        // The visibility is set on every bind, both ways, because recycled rows keep the previous
        // order's setting; GONE also frees the control's space.
        holder.getView(R.id.tv_order_pay).setVisibility(unpaid ? View.VISIBLE : View.GONE);
        holder.setOnClickListener(R.id.tv_order_pay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item, position);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, OrderDetailActivity.class);
                intent.putExtra("key_string", item.getOrder_id());
                ActivityUtils.launchActivity(mActivity, intent);
            }
        });
    }
}
