/*
 * Small helpers for empty checks, short toasts and a direct phone call.
 */
package com.library.util.piano;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class Tools {

    public static boolean isEmpty(String str) {
        // True for null and for "".
        return TextUtils.isEmpty(str);
    }

    public static void showToast(String msg) {
        ToastUtil.showShort(msg);
    }

    /**
     * Dials the number at once; the caller holds CALL_PHONE.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        // Needed because the context passed in may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
