/*
 * Runs a runtime permission request and reports the result through a PerCompatCallbackAdpt.
 * tryReqs asks the system only for permissions not yet granted and stores the callback in a static
 * map under a new request code. onRequestPermissionsResult, forwarded from the activity, takes the
 * callback out and calls ok, or refuse and possibly goSettings. The request code is the only link
 * between the two calls.
 */
package cn.zalsafen.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for permissions and answers ok when all are granted, refuse when one is denied, and then
 * goSettings too when the system will no longer ask (the user must grant it in the settings).
 * The activity hands its onRequestPermissionsResult to onRequestPermissionsResult.
 */
public class PermissionCompat {
    /**
     * Callbacks waiting for a system answer, keyed by request code; each entry is removed as soon
     * as its answer arrives.
     */
    private static final SparseArray<PerCompatCallbackAdpt> PENDING = new SparseArray<>();
    private static int nextRequestCode = 1;

    public static void tryReqs(Activity activity, PerCompatCallbackAdpt callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // A code is taken even when nothing is missing, so every call gets a distinct number. For
        // example, a first call with all granted answers ok(1) at once, and the next request uses
        // 2.
        int requestCode = nextRequestCode++;
        if (missing.isEmpty()) {
            callback.ok(requestCode);
            return;
        }
        PENDING.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        // A code not found here belongs to some other request and is ignored.
        PerCompatCallbackAdpt callback = PENDING.get(requestCode);
        if (callback == null) {
            return;
        }
        PENDING.remove(requestCode);
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                callback.refuse(requestCode);
                // Only the first denied permission is checked before returning. A false rationale
                // here is taken to mean the system will not prompt again, so goSettings follows
                // refuse.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                    callback.goSettings(requestCode);
                }
                return;
            }
        }
        callback.ok(requestCode);
    }

    /**
     * Empty defaults, so callers override only the answers they need; the int passed is the
     * request code.
     */
    public static abstract class PerCompatCallbackAdpt {
        public void ok(int what) {
        }

        public void refuse(int what) {
        }

        public void goSettings(int what) {
        }
    }
}
