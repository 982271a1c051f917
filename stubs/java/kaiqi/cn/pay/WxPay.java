/*
 * Stand-in for the WeChat pay wrapper (billing is not rebuilt). It never takes a payment, so no
 * success event (2005) is ever posted.
 */
package kaiqi.cn.pay;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

public class WxPay {

    public static void pays(Activity activity, PayParams params, Handler handler) {
        Log.e("WxPay", "unpaid: " + params.prepayid);
    }
}
