/*
 * Stores settings and small values in SharedPreferences through static helpers: typed getters and
 * setters for login and profile fields, plus Base64 round trips for bitmaps, drawables and
 * Java-serialized objects. Every call first asks PreferencesUtils for a store and, only when that
 * returns null, opens a private file named "pref" plus a suffix, so the string helpers and
 * putObject/getObject use "prefglobal" while bitmaps, drawables and cleanAll use "pref". Writes
 * use commit, which blocks until the value is on disk. Reads fall back to fixed defaults: "" for
 * strings, "0" for weeks, and the caller's default for images and objects.
 */
package com.library.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Base64;

import com.library.log.LogUtils;
import com.library.util.PreferencesUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * SharedPreference 封装
 */
public class LocalSaveServ {

    /**
     * Public and non-final, like STAR_ID, TYPE, TYPE_ID and USER_ID below, so reassigning any of
     * them changes which key later reads and writes use.
     */
    public static String PHONE_COPY = "PHONE";

    /**
     * Base name of the fallback preference files: "pref" alone for obtainSharePref(context) and
     * "prefglobal" when GLOBAL is the suffix.
     */
    public static final String MY_PREF = "pref";
    private static final String GLOBAL = "global";
    public static final String BUG_TAG_SWITCH = "bug_tag_switch";
    public static final String SAVE_PHONE_NUM = "save_phone_num_caiyi";//手机号
    public static final String IS_BIND_PHONE = "is_bind_phone_caiyi";//是否绑定手机号
    public static final String IS_FIRST_TIME = "is_first_time_caiyi";//是否完善信息
    public static final String SAVE_TOKEN = "save_token_caiyi";//token
    private static final String SAVE_NICK = "save_nick";//昵称
    private static final String SAVE_UID = "save_uid";//id
    private static final String SAVE_AVATAR = "save_avatar";//头像

    private static final String SAVE_IS_YOUKE = "save_is_youke";//是否游客
    private static final String SAVE_WEEK = "save_week";//星期
    private static final String SAVE_BIND_PHONE = "save_bind_phone";//是否绑定手机
    private static final String SAVE_BIND_ZFB = "save_bind_zfb";//是否绑定支付宝账号
    private static final String SAVE_BIND_QQ = "save_bind_qq";//是否绑定QQ
    public static String STAR_ID = "star_id";//明星ID
    public static String TYPE = "type";//明星角色TYPE
    public static String TYPE_ID = "type_id";//星影汇的角色TYPE
    public static String USER_ID = "user_id";//UID

    /**
     * Defaults to true, so the switch is on until changeBugTagsSwitch has stored false once.
     */
    public static boolean bugTagsSwitch(Context context) {
        SharedPreferences pre = obtainGlobalSharePref(context);
        return pre.getBoolean(BUG_TAG_SWITCH, true);
    }

    public static void changeBugTagsSwitch(Context context) {
        // Toggles from the value read just before: the first call on a fresh store writes false,
        // the next writes true.
        boolean bugTagsSwitch = !bugTagsSwitch(context);
        obtainGlobalSharePref(context).edit().putBoolean(BUG_TAG_SWITCH, bugTagsSwitch).commit();
    }

    /**
     * Guard for the bitmap, drawable and object methods only; the plain string helpers skip it, so
     * a null or empty key reaches SharedPreferences unchecked there. Both failures throw
     * IllegalArgumentException with no message.
     */
    private static void paraCheck(SharedPreferences preferences, String key) {
        if (null == preferences) {
            throw new IllegalArgumentException();
        }
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException();
        }
    }

    public static boolean putBitmap(Context context, String key, Bitmap bitmap) {
        SharedPreferences sp = obtainSharePref(context);
        paraCheck(sp, key);
        // A null or recycled bitmap clears any earlier image under the key and reports false
        // instead of storing anything.
        if (null == bitmap || bitmap.isRecycled()) {
            sp.edit().remove(key).commit();
            return false;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored and transparency is kept.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // Base64.DEFAULT inserts a line break every 76 characters; Base64.decode in the getters
        // accepts them, so the text round trips.
        String imageBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, imageBase64);
        return editor.commit();
    }

    /**
     * @Title: getBitmap
     * @Description: 根据key获取相应的图片
     * @param context
     * @param key
     * @param defaultBmp
     * @return 图片
     */
    public static Bitmap getBitmap(Context context, String key, Bitmap defaultBmp) {
        SharedPreferences sp = obtainSharePref(context);
        paraCheck(sp, key);
        String imageBase64 = sp.getString(key, "");
        if (TextUtils.isEmpty(imageBase64)) {
            return defaultBmp;
        }
        // Text that is not valid Base64 makes Base64.decode throw IllegalArgumentException, which
        // is not caught here; only bytes that decode but are not an image fall back to defaultBmp.
        byte[] base64Bytes = Base64.decode(imageBase64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
        Bitmap bitmap = BitmapFactory.decodeStream(bais);
        if (null != bitmap) {
            return bitmap;
        } else {
            return defaultBmp;
        }
    }

    /**
     * @Title: putDrawable
     * @Description: 保存drawable
     * @param context
     * @param key
     * @param drawable
     */
    public static boolean putDrawable(Context context, String key, Drawable drawable) {
        SharedPreferences sp = obtainSharePref(context);
        paraCheck(sp, key);
        // The next step casts to BitmapDrawable, so any other Drawable type throws
        // ClassCastException and a null drawable throws NullPointerException; unlike putBitmap,
        // null does not clear the key.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.JPEG, 50, baos);
        // JPEG at quality 50 is lossy and has no alpha channel, so getDrawable gets back a
        // smaller, degraded copy without transparency.
        String imageBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));

        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, imageBase64);
        return editor.commit();
    }

    /**
     * @Title: getDrawable
     * @Description: 获取保存的drawable
     * @param context
     * @param key
     * @param defaultDr
     */
    public static Drawable getDrawable(Context context, String key, Drawable defaultDr) {
        SharedPreferences sp = obtainSharePref(context);
        paraCheck(sp, key);
        String imageBase64 = sp.getString(key, "");
        if (TextUtils.isEmpty(imageBase64)) {
            return defaultDr;
        }
        byte[] base64Bytes = Base64.decode(imageBase64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
        // createFromStream returns null when the bytes are not a decodable image, which then falls
        // back to defaultDr.
        Drawable dr = Drawable.createFromStream(bais, "");
        if (null != dr) {
            return dr;
        } else {
            return defaultDr;
        }
    }

    /**
     * @Description: 保存为自定义class
     */
    public static boolean putObject(Context context, String key, Object info, String prefix) {
        // Objects go to the same "prefglobal" store the string helpers use, so an object key must
        // not clash with a string key such as SAVE_TOKEN.
        SharedPreferences sp = obtainSharePref(context, GLOBAL);
        paraCheck(sp, key);
        // Null is stored as the empty string, which getObject treats as absent and answers with
        // its default.
        if (null == info) {
            SharedPreferences.Editor edit = sp.edit();
            edit.putString(key, "");
            return edit.commit();
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            // info and every object it references must implement Serializable; otherwise
            // writeObject throws NotSerializableException, an IOException, and the method returns
            // false without touching the store.
            ObjectOutputStream oos = new ObjectOutputStream(stream);
            oos.writeObject(info);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        String objectBase64 = new String(Base64.encode(stream.toByteArray(), Base64.DEFAULT));

        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, objectBase64);
        return editor.commit();
    }

    public static boolean putObject(Context context, String key, Object info) {
        return putObject(context, key, info, "");
    }

    /**
     * @Title: obtainSharePref
     * @Description: 获取SharedPreferences
     */
    public static SharedPreferences obtainSharePref(Context context) {
        // An empty suffix gives the file name "pref".
        return obtainSharePref(context, "");
    }

    public static SharedPreferences obtainSharePref(Context context, String prefix) {
        // When PreferencesUtils already holds a SharedPreferences, it is returned as is and prefix
        // is ignored, so every key of this class lands in that one store.
        SharedPreferences sp = PreferencesUtils.getSp();
        if (null == sp) {
            sp = context.getApplicationContext().getSharedPreferences(MY_PREF + prefix, Context.MODE_PRIVATE);
        }
        return sp;
    }

    public static SharedPreferences obtainGlobalSharePref(Context context) {
        SharedPreferences sp = PreferencesUtils.getSp();
        if (null == sp) {
            // Opens the same "prefglobal" file as obtainSharePref(context, GLOBAL); Context caches
            // SharedPreferences by name, so both paths reach one object.
            sp = context.getSharedPreferences(MY_PREF + GLOBAL, Context.MODE_PRIVATE);
        }
        return sp;
    }

    /**
     * Removes whichever key is passed, not only SAVE_PHONE_NUM.
     */
    public static void delPhoneNum(Context context, String key) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        preferences.edit().remove(key).commit();
    }

    public static void savePhoneNum(Context context, String phone) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        // commit writes to disk synchronously on the calling thread; its boolean result is dropped
        // here and in the other save and del helpers.
        preferences.edit().putString(SAVE_PHONE_NUM, phone).commit();
    }

    public static String getPhoneNum(Context context) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        return preferences.getString(SAVE_PHONE_NUM, "");
    }

    public static void saveBindPhoneStatus(Context context, boolean isBind) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        preferences.edit().putBoolean(IS_BIND_PHONE, isBind).commit();
    }

    public static boolean getBindPhoneStatus(Context context) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        // False both when the flag was saved as false and when it was never saved or was deleted.
        return preferences.getBoolean(IS_BIND_PHONE, false);
    }

    public static void delBindPhoneStatus(Context context) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        preferences.edit().remove(IS_BIND_PHONE).commit();
    }

    public static void saveInfoWhole(Context context, boolean isWhole) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        preferences.edit().putBoolean(IS_FIRST_TIME, isWhole).commit();
    }

    public static boolean getInfoWhole(Context context) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        return preferences.getBoolean(IS_FIRST_TIME, false);
    }

    public static void delInfoWhole(Context context) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        preferences.edit().remove(IS_FIRST_TIME).commit();
    }

    /**
     * LocalSaveServHelper.isLogin and getBeans read this value, so the saved token decides whether
     * stored user info is returned at all.
     */
    public static void saveToken(Context context, String token) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        preferences.edit().putString(SAVE_TOKEN, token).commit();
    }

    public static String getToken(Context context) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        // An absent token reads as the empty string, never null.
        return preferences.getString(SAVE_TOKEN, "");
    }

    public static void delToken(Context context) {
        LogUtils.e("===删除删除删除Token");
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        preferences.edit().remove(SAVE_TOKEN).commit();
    }

    public static String getAva(Context context) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        return preferences.getString(SAVE_AVATAR, "");
    }

    public static void saveAva(Context context, String ava) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        preferences.edit().putString(SAVE_AVATAR, ava).commit();
    }

    public static void saveCurrentWeek(Context context, String week) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        preferences.edit().putString(SAVE_WEEK, week).commit();
    }

    public static void saveCurrentWeek(Context context, String courseKey, String week) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        // The key is the course key placed in front of "save_week", e.g. courseKey "c1" gives
        // "c1save_week"; a null courseKey gives "nullsave_week".
        preferences.edit().putString(courseKey + SAVE_WEEK, week).commit();
    }

    public static String getCurrentWeek(Context context) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        // The default is the string "0" rather than an empty string.
        return preferences.getString(SAVE_WEEK, "0");
    }

    public static String getCurrentWeek(Context context, String courseKey) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        return preferences.getString(courseKey + SAVE_WEEK, "0");
    }

    /**
     * @Description: 读取为自定义class
     */
    public static Object getObject(Context context, String key, Object defaultInfo) {
        SharedPreferences sp = obtainSharePref(context, GLOBAL);
        paraCheck(sp, key);
        String objectBase64 = sp.getString(key, "");
        // Covers both a missing key and the empty string that putObject stores for null.
        if (TextUtils.isEmpty(objectBase64)) {
            return defaultInfo;
        }
        byte[] base64Bytes = Base64.decode(objectBase64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
        try {
            ObjectInputStream ois = new ObjectInputStream(bais);
            // Returns the raw object; LocalSaveServHelper.getBeans casts it unchecked, so a wrong
            // type only fails where the caller uses the result.
            return ois.readObject();
        } catch (StreamCorruptedException e) {
            return defaultInfo;
        } catch (IOException e) {
            return defaultInfo;
        } catch (ClassNotFoundException e) {
            return defaultInfo;
        }
    }

    /**
     * Compares the Base64 of the serialized form against the value that putObject saved. Objects
     * that are equal but serialize to different bytes compare false, and null info is always
     * false.
     */
    public static boolean isObjectEqual(Context context, String key, Object info) {
        SharedPreferences sp = obtainSharePref(context, GLOBAL);
        paraCheck(sp, key);
        if (null == info) {
            return false;
        }

        // Serializes exactly as putObject does, so the same bytes give the same Base64 text to
        // compare.
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(stream);
            oos.writeObject(info);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        String objectBase64 = new String(Base64.encode(stream.toByteArray(), Base64.DEFAULT));

        String oldValue = sp.getString(key, "");
        return objectBase64.equals(oldValue);
    }

    public static void cleanAll(Context context) {
        // Clears the obtainSharePref(context) store: the "pref" file when PreferencesUtils has
        // none, leaving the "prefglobal" token and profile values in place; when PreferencesUtils
        // supplies a store, everything in it is cleared.
        obtainSharePref(context).edit().clear().commit();
    }

    public static void saveString(Context context, String key, String value) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        // Writes into the global store with no key check, unlike putObject;
        // LocalSaveServHelper.clearUserInfos uses this to overwrite a serialized bean with the
        // empty string.
        preferences.edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        return preferences.getString(key, "");
    }

    public static void saveStarID(Context context, String starID) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        preferences.edit().putString(STAR_ID, starID).commit();
    }

    public static String getStarID(Context context) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        return preferences.getString(STAR_ID, "");
    }

    public static void saveUserID(Context context, String userID) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        preferences.edit().putString(USER_ID, userID).commit();
    }

    public static String getUserID(Context context) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        return preferences.getString(USER_ID, "");
    }

    public static void saveType(Context context, String type) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        preferences.edit().putString(TYPE, type).commit();
    }

    public static String getType(Context context) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        return preferences.getString(TYPE, "");
    }

    public static void saveTypeID(Context context, String typeID) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        preferences.edit().putString(TYPE_ID, typeID).commit();
    }

    /**
     * Like getStarID, getUserID and getType, returns the empty string when nothing was saved under
     * the key.
     */
    public static String getTypeID(Context context) {
        SharedPreferences preferences = LocalSaveServ.obtainGlobalSharePref(context);
        return preferences.getString(TYPE_ID, "");
    }
}
