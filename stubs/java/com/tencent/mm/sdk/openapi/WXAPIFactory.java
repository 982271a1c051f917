/*
 * Stand-in for the old WeChat SDK (not served; billing is not rebuilt): the members the app calls.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {
    /**
     * The app id last registered, as WeChat would keep it.
     */
    public static String registeredAppId;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                registeredAppId = id;
                return id != null;
            }
        };
    }
}
