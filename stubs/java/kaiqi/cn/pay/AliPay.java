/*
 * Stand-in for the Alipay SDK wrapper (billing is not rebuilt). It never takes a payment: every
 * order string is answered as unpaid (resultStatus 6001, cancelled).
 */
package kaiqi.cn.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

public class AliPay {
    public static final int SDK_PAY_FLAG = 1;

    /**
     * Sends the result map to the handler as what = SDK_PAY_FLAG, as the SDK does.
     */
    public static void pays(Activity activity, PayParams params, Handler handler) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "unpaid");
        Message msg = handler.obtainMessage(SDK_PAY_FLAG, result);
        handler.sendMessage(msg);
    }
}
