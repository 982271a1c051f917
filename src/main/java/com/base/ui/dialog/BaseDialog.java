/*
 * Dialog with the app's dialog theme, plus a click interface that receives the dialog, the clicked
 * view and a code.
 */
package com.base.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zalsafen.fineartstudentjoin.R;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialogTheme);
    }

    public interface OnDialogClickListener {
        void onDialogClick(Dialog dialog, View v, int requestCode);
    }
}
