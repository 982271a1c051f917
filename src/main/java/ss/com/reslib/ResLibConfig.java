/*
 * Holds app-wide static settings and a shared Context, plus helpers that read the package version
 * code, convert dp to pixels, resolve dimension resources and format the current date with a
 * weekday name.
 */
package ss.com.reslib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ResLibConfig {
    public static final boolean DEBUG = true;
    public static boolean HAS_PERMISSION;

    public static final int DEBUG_LEVEL = -1;
    public static final int VERSION = 1;

    /**
     * px falls back to this when given a null context, so it must be set before such a call.
     */
    public static Context CONTEXT;
    public static String APP_NAME = "绘未来";

    public static String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    public static String WX_SECRET = "YOUR_WX_SECRET";

    public static String WXPAY_APP_ID = "";
    public static String PUSH_SECRET = "YOUR_PUSH_SECRET";
    public static String PUSH_DEVICETOKEN = "";

    public static String CLAUSE_HTML = "";

    public static boolean isDebug() {
        return DEBUG;
    }

    public static int getVersionCode(Context context) {
        // A null context or a package-name lookup failure both yield 1 instead of an exception.
        if (context == null) return 1;
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 1;
        }
    }


    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5
        // = 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px(Context context, int dimension) {
        return context == null ? CONTEXT.getResources().getDimensionPixelSize(dimension) :
                context.getResources().getDimensionPixelSize(dimension);
    }

    public static String getWeek() {
        // The default locale is used, so the weekday text from E follows the device language.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd E");
        return format.format(new Date().getTime());
    }
}
