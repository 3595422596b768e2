/*
 * Thin wrappers over android.util.Log: the one-argument methods log under the fixed "hahagou" tag,
 * while e(tag, msg) uses the caller's tag.
 */
package com.briterel.hahagou.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "hahagou";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
