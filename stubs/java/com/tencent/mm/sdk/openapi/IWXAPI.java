/*
 * Stand-in for the old WeChat SDK (not served; billing is not rebuilt): the members the app calls.
 */
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);
}
