/*
 * Confirmation dialog built fluently. create inflates the tip layout and finds its three text
 * views once. The setters fill text, colours and listeners and return the dialog. show(Activity)
 * displays it only while the activity is not finishing.
 */
package com.base.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsafen.fineartstudentjoin.R;

/**
 * A message with a left and a right button; each button hands the dialog to its listener.
 */
public class CommonTipDialog extends BaseDialog {
    private final TextView tvMessage;
    private final TextView tvLeft;
    private final TextView tvRight;

    /**
     * Private, so instances come from create; views missing from the layout leave these fields
     * null.
     */
    private CommonTipDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_common_tip);
        tvMessage = findViewById(R.id.tv_tip_message);
        tvLeft = findViewById(R.id.tv_tip_left);
        tvRight = findViewById(R.id.tv_tip_right);
    }

    public static CommonTipDialog create(Context context) {
        return new CommonTipDialog(context);
    }

    public CommonTipDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    public CommonTipDialog setLeftButton(String text, OnDialogClickListener listener) {
        return setButton(tvLeft, text, listener);
    }

    public CommonTipDialog setRightButton(String text, OnDialogClickListener listener) {
        return setButton(tvRight, text, listener);
    }

    public CommonTipDialog setLeftButtonTextColor(int colorRes) {
        // colorRes is a colour resource id, resolved through the dialog's own context.
        tvLeft.setTextColor(getContext().getResources().getColor(colorRes));
        return this;
    }

    public CommonTipDialog setRightButtonTextColor(int colorRes) {
        tvRight.setTextColor(getContext().getResources().getColor(colorRes));
        return this;
    }

    /**
     * Shared by both buttons. The code passed on is always 0, so a listener tells the buttons
     * apart by the view; the listener must be non-null, as the click calls it without a check.
     */
    private CommonTipDialog setButton(TextView button, String text, final OnDialogClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDialogClick(CommonTipDialog.this, v, 0);
            }
        });
        return this;
    }

    public void show(Activity activity) {
        // A finishing activity can no longer host the window, so the dialog is skipped.
        if (!activity.isFinishing()) {
            show();
        }
    }
}
