package com.zalsafen.fineartstudentjoin.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zalsafen.fineartstudentjoin.R;

/**
 * The main screen's bottom tab bar: IindicatorX's tabs on a white bar.
 */
public class BottomTabLayout extends IindicatorX {

    public BottomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.color_white);
    }
}
