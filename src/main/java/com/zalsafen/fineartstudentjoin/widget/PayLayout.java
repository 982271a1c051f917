/*
 * Builds a vertical list of two pay options and keeps one of them highlighted. Each option's click
 * goes through select, which writes mCurrPayType and repaints both backgrounds in a single step,
 * so the field and the highlight change together. WeChat is chosen at construction.
 */
package com.zalsafen.fineartstudentjoin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsafen.fineartstudentjoin.R;

/**
 * The pay method choice: WeChat (1) or Alipay (2); mCurrPayType holds the chosen one.
 */
public class PayLayout extends LinearLayout {
    public static final int PAY_TYPE_WX = 1;
    public static final int PAY_TYPE_ALI = 2;
    public int mCurrPayType = PAY_TYPE_WX;
    private final TextView tvWx;
    private final TextView tvAli;

    public PayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvWx = addOption("微信支付", PAY_TYPE_WX);
        tvAli = addOption("支付宝", PAY_TYPE_ALI);
        // This runs after both options exist, because select repaints tvWx and tvAli.
        select(PAY_TYPE_WX);
    }

    private TextView addOption(String text, final int payType) {
        TextView option = new TextView(getContext());
        option.setText(text);
        option.setPadding(32, 32, 32, 32);
        option.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(payType);
            }
        });
        addView(option);
        return option;
    }

    private void select(int payType) {
        mCurrPayType = payType;
        // Each option is repainted on every call, so a new choice also clears the old highlight.
        tvWx.setBackgroundResource(payType == PAY_TYPE_WX ? R.color.color_FFCE00 : android.R.color.transparent);
        tvAli.setBackgroundResource(payType == PAY_TYPE_ALI ? R.color.color_FFCE00 : android.R.color.transparent);
    }
}
