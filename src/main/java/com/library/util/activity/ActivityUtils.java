/*
 * Starts activities from a context; callers passing a non-activity context must add
 * FLAG_ACTIVITY_NEW_TASK themselves.
 */
package com.library.util.activity;

import android.content.Context;
import android.content.Intent;

public class ActivityUtils {

    public static void launchActivity(Context context, Class<?> cls) {
        launchActivity(context, new Intent(context, cls));
    }

    public static void launchActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
