/*
 * Static helpers over one private preferences file. Each save writes a single key and commits it
 * synchronously, and each getter reads a key with either a caller-given default or a fixed one per
 * type. Keys are plain strings, so constants with the same value read and write the same entry.
 */
package com.daltenia.gallerylocker.hide.photo.video.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {


    /**
     * ITEM_POSITION and font_positions are both "0", so they address the same stored value.
     */
    public static final String ITEM_POSITION = "0";
    public static final String font_positions = "0";
    public static final String ITEM_POSITIONName = "appname";
    public static final String SELECT_MODEL = "select_model";

    private static String SHARED_PREFS_FILE_NAME = "calculator_vault_shared_prefs";

    public static final String IS_SUBSCRIBE = "is_subscribe";
    public static final String IS_ADS_REMOVED = "is_ads_removed";
    /**
     * Same key as IS_ADS_REMOVED; both constants reach one entry.
     */
    public static final String IS_ = "is_ads_removed";
    public static final String COUNTS = "more_app_count";


    public static String key_dialog = "key_dialog";


    private static SharedPreferences getPrefs(Context c) {
        return c.getSharedPreferences(SHARED_PREFS_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void save(Context c, String key, String value) {
        // commit blocks until the write reaches disk and returns a success flag, which these
        // methods discard. On the main thread each save costs a disk write.
        getPrefs(c).edit().putString(key, value).commit();
    }

    public static void savePref(Context c, String key, boolean value) {
        getPrefs(c).edit().putBoolean(key, value).commit();
    }




    public static void save(Context c, String key, int value) {
        getPrefs(c).edit().putInt(key, value).commit();
    }

    public static void save(Context c, String key, float value) {
        getPrefs(c).edit().putFloat(key, value).commit();
    }

    public static void save(Context c, String key, long value) {
        getPrefs(c).edit().putLong(key, value).commit();
    }





    //get


    public static boolean contain(Context c, String key) {
        return getPrefs(c).contains(key);
    }

    public static String getString(Context c, String key) {
        // Returns "" when the key is absent.
        return getPrefs(c).getString(key, "");
    }

    public static String getString(Context c, String key, String value) {
        return getPrefs(c).getString(key, value);
    }


    public static boolean getBoolean(Context c, String key) {
        return getPrefs(c).getBoolean(key, false);
    }


    public static boolean getBoolean(Context c, String key, boolean value) {
        return getPrefs(c).getBoolean(key, value);
    }


    public static int getInt(Context c, String key) {
        // A missing key reads as 1, not 0; use the three-argument form when another default is
        // needed.
        return getPrefs(c).getInt(key, 1);
    }

    public static int getInt(Context c, String key, int value) {
        return getPrefs(c).getInt(key, value);
    }

    public static int getBgColorInt(Context c, String key) {
        // A missing key gives the opaque colour 0xFF6F7A74, with alpha in the top byte.
        return getPrefs(c).getInt(key, 0xFF6F7A74);  //#FF6F7A74
    }

    public static int getIconColorInt(Context c, String key) {
        // A missing key gives opaque white.
        return getPrefs(c).getInt(key, 0xFFFFFFFF);
    }



    public static float getFloat(Context c, String key) {
        return getPrefs(c).getFloat(key, 0);
    }

    public static float getFloat(Context c, String key, float value) {
        return getPrefs(c).getFloat(key, value);
    }




    public static long getLong(Context c, String key) {
        return getPrefs(c).getLong(key, 0);
    }

    public static long getLong(Context c, String key, long value) {
        return getPrefs(c).getLong(key, value);
    }




    public static void clearPrefs(Context c) {
        // Clears every key in this file only; other preference files, such as the notification
        // schedule count, are untouched.
        getPrefs(c).edit().clear().commit();
    }
}
