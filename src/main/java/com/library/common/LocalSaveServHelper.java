package com.library.common;

import android.content.Context;

import com.library.util.piano.Tools;

/**
 * 集成 sp 高频数据帮助类
 */
public class LocalSaveServHelper implements Keys {

    /**
     * @param context
     * @return UserInfosBean
     * @title: getUserInfos
     * @description: 获取用户信息
     */
    public static <T> T getUserInfos(Context context) {
        return getBeans(context, KEY_USER_INFOS);
    }

    /**
     * 存储用户信息
     *
     * @param context
     * @param bean
     * @return
     */
    public static <T> boolean saveUserInfos(Context context, T bean) {
        return saveBeans(context, KEY_USER_INFOS, bean);
    }


    public static void clearUserInfos(Context context) {
        // Writing "" makes getObject treat user info as absent.
        LocalSaveServ.saveString(context, KEY_USER_INFOS, "");
    }

    /**
     * @param context
     * @param key
     * @return
     */
    public static <T> T getBeans(Context context, String key) {
        // The stored object is read first. It is returned only while a non-empty token exists, and
        // null otherwise. A wrong T fails with ClassCastException at the caller.
        T infos = (T) LocalSaveServ.getObject(context, key, null);
        if (!isLogin(context)) {
            return null;
        }
        return infos;
    }

    /**
     * @param context
     * @param key
     * @param infos
     * @return true 成功  false失败
     */
    public static <T> boolean saveBeans(Context context, String key, T infos) {
        return LocalSaveServ.putObject(context, key, infos);
    }

    /**
     * 是否已经登录
     *
     * @return
     */
    public static boolean isLogin(Context context) {
        // Logged in means that a non-empty token is saved in the global store.
        return !Tools.isEmpty(LocalSaveServ.getToken(context));
    }
}
