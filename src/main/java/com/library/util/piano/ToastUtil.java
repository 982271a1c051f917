/*
 * Short toasts through the application context kept in ResLibConfig.
 */
package com.library.util.piano;

import android.widget.Toast;

import ss.com.reslib.ResLibConfig;

public class ToastUtil {

    public static void showShort(String msg) {
        Toast.makeText(ResLibConfig.CONTEXT, msg, Toast.LENGTH_SHORT).show();
    }
}
