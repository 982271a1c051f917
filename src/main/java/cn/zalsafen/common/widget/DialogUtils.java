package cn.zalsafen.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zalsafen.fineartstudentjoin.R;

import ss.com.reslib.utils.CommonCallBackI;

public class DialogUtils {

    /**
     * The consult dialog: its call button hands the dialog to the callback as objs[0], which
     * dismisses it when done; cancel dismisses it.
     */
    public static Dialog showConslutDiglog(Context context, final CommonCallBackI callback) {
        final Dialog dialog = new Dialog(context, R.style.BaseDialogTheme);
        dialog.setContentView(R.layout.dialog_consult);
        dialog.findViewById(R.id.tv_consult_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.doCallback(dialog);
            }
        });
        dialog.findViewById(R.id.tv_consult_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }
}
