/*
 * Stand-in for SmartRefreshLayout 1.x (not served by the registry): the members the app calls.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * The load-more indicator: a square mark and a line of text.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("加载更多");
    }

    /**
     * Sets the mark's side in dp.
     */
    public ClassicsFooter setDrawableSize(int dp) {
        int px = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
        Drawable mark = new ColorDrawable(Color.GRAY);
        mark.setBounds(0, 0, px, px);
        setCompoundDrawables(mark, null, null, null);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
