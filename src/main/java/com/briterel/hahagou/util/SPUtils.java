/*
 * Reads and writes one private SharedPreferences file, choosing the typed getter or putter from
 * the runtime type of the value or the default.
 */
package com.briterel.hahagou.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具，文件名Constant.SP_NAME
 */
public class SPUtils {

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(Constant.SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按值的类型保存
     */
    public static void setSP(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        // Values must be Boolean or String: anything else reaches the String cast and throws
        // ClassCastException.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, (String) value);
        }
        // apply updates memory at once and writes to disk in the background, so a read made right
        // after sees the new value.
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object getSp(Context context, String key, Object defaultValue) {
        SharedPreferences sp = getPreferences(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }
}
