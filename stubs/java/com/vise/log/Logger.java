/*
 * Stand-in for ViseLog (not served by the registry): the members the app calls.
 */
package com.vise.log;

import android.util.Log;

public class Logger {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
