/*
 * Formats Unix-second timestamps as text and prompts for an app update from a JSON reply. The
 * one-argument getTimeFromSecond passes the default pattern to the two-argument form. autoUpdate
 * reads the reply's body fields and opens a support AlertDialog whose confirm button starts the
 * download through AppUtil.
 */
package com.briterel.hahagou.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommonUtil {

    /**
     * 秒转时间，格式yyyy-MM-dd HH:mm，空串返回空串
     */
    public static String getTimeFromSecond(String seconds) {
        return getTimeFromSecond(seconds, "yyyy-MM-dd HH:mm");
    }

    public static String getTimeFromSecond(String seconds, String pattern) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        // Seconds are multiplied by 1000 for Date, so "90" becomes 90000 ms. The text is formatted
        // in the device's default time zone, and non-numeric input throws NumberFormatException.
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /**
     * 提示更新，确定后下载apk
     *
     * @param result AutoUpdate接口返回的json
     */
    public static void autoUpdate(Context context, String result) {
        // The reply must contain a "body" object with "download_url", "version" and "update_info";
        // the URL is read before the dialog is built.
        JsonObject body = GsonUtil.getInstance().fromJson(result, JsonObject.class).getAsJsonObject("body");
        final String downloadUrl = body.get("download_url").getAsString();
        new AlertDialog.Builder(context)
                .setTitle("发现新版本" + body.get("version").getAsString())
                .setMessage(body.get("update_info").getAsString())
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppUtil.downloadApp(downloadUrl);
                    }
                })
                .show();
    }
}
