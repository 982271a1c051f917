/*
 * Builds a horizontal title bar in code: a back label, a title that fills the remaining width, and
 * a right icon. The view's context must be an Activity, because the back tap casts it in order to
 * finish the screen. The right icon is the public iv_right field, so screens attach their own
 * click to it, as the course share test does.
 */
package com.zalsafen.fineartstudentjoin.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsafen.fineartstudentjoin.R;

/**
 * A title bar: back (closes the screen), the title from android:text, and a right icon.
 */
public class CommonTitleLayout extends LinearLayout {
    public ImageView iv_right;

    public CommonTitleLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(context);
        back.setText("返回");
        back.setPadding(24, 24, 24, 24);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
        addView(back);
        TextView title = new TextView(context);
        // Reads android:text from the layout attributes. When the attribute is absent, getText(0)
        // gives null and the title stays empty. The array is recycled as soon as it has been read.
        TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        title.setText(array.getText(0));
        array.recycle();
        title.setGravity(Gravity.CENTER);
        title.setTextColor(getResources().getColor(R.color.color_333333));
        // Width 0 with weight 1 gives the title all the space the two fixed-size ends leave over.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        iv_right = new ImageView(context);
        iv_right.setImageResource(R.drawable.ic_share);
        iv_right.setPadding(24, 24, 24, 24);
        addView(iv_right);
    }
}
