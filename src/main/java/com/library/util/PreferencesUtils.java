package com.library.util;

import android.content.SharedPreferences;

/**
 * The app-wide preference store shared by LocalSaveServ. None is configured, so getSp returns
 * null and LocalSaveServ keeps its own "pref" and "prefglobal" files.
 */
public class PreferencesUtils {
    public static SharedPreferences getSp() {
        return null;
    }
}
