/*
 * Builds equal-width text tabs in a horizontal row and leaves selection to the caller. bindData
 * replaces all children with one tab per label, and each tab remembers its own index for the
 * callback. selectPosition only recolours backgrounds, and no tab click calls it, so a screen that
 * wants a tap to move the highlight must call selectPosition from its ClickCallback.
 */
package com.zalsafen.fineartstudentjoin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsafen.fineartstudentjoin.R;

import java.util.List;

/**
 * A row of equal tabs made from bindData's labels; the selected one is highlighted and a tap
 * reaches the ClickCallback with its position.
 */
public class IindicatorX extends LinearLayout {
    private ClickCallback mClickCallback;

    public IindicatorX(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void bindData(List<String> titles) {
        // Rebinding clears the old tabs first, so repeated calls never duplicate tabs; an empty
        // list leaves none.
        removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            // Each listener gets its own final copy of the index, because the changing loop
            // variable cannot be captured.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setTextColor(getResources().getColor(R.color.color_333333));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before a callback is set are ignored.
                    if (mClickCallback != null) {
                        mClickCallback.doCallback(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnItemClickListener(ClickCallback clickCallback) {
        mClickCallback = clickCallback;
    }

    public void selectPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // A position outside 0..count-1, such as -1, clears every highlight.
            getChildAt(i).setBackgroundResource(i == position ? R.color.color_FFCE00 : android.R.color.transparent);
        }
    }

    public interface ClickCallback {
        void doCallback(int position);
    }
}
