/*
 * Stand-in for the sign-in module (sign-in services are not rebuilt): it signs nobody in, it only
 * tells whether a token is saved.
 */
package ent.oneweone.cn.registers.helper;

import android.content.Context;

import com.library.common.LocalSaveServHelper;
import com.library.util.piano.Tools;

public class LoginHelper {
    private static final LoginHelper INSTANCE = new LoginHelper();

    public static LoginHelper getInstance() {
        return INSTANCE;
    }

    /**
     * true when signed in; else says so and returns false.
     */
    public boolean judgeLogin(Context context) {
        if (LocalSaveServHelper.isLogin(context)) {
            return true;
        }
        Tools.showToast("请先登录");
        return false;
    }
}
