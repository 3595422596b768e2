/*
 * Static helpers for device and app facts and for updating the app. They read the device id, Wi-Fi
 * MAC, OS release and versionName, queue an APK download through the DownloadManager held in
 * BaseApp, and launch the package installer on a downloaded file. install takes a file path and
 * returns false without starting anything when that file is absent, empty or not a regular file.
 */
package com.briterel.hahagou.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;

import com.briterel.hahagou.R;
import com.briterel.hahagou.base.BaseApp;

import java.io.File;

public class AppUtil {

    /**
     * 获取手机唯一标识 Imel，无权限时提示并返回空串
     *
     * @param mContext 上下文
     */
    public static String getImel(final Context mContext) {
        String m_szImei;
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            m_szImei = tm.getDeviceId();
        } catch (Exception e) {
            // Any failure of the telephony query, such as a missing phone-state permission, shows
            // a dialog whose positive button opens this app's system settings page, then falls
            // back to an empty id.
            new AlertDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage("您还未授权应用获取手机唯一标识的权限，请到设置——>应用管理，找到" + mContext.getString(R.string.app_name) + "APP，进入相应的权限管理，打开获取手机信息的权限，该权限不会对您的手机造成任何危害及信息泄漏，请放心使用")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("前往设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mContext.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + mContext.getPackageName())));
                        }
                    })
                    .show();
            m_szImei = "";
        }
        return m_szImei;
    }

    /**
     * 获取wifi的 mac地址
     *
     * @param context 上下文
     */
    public static String getWlanMac(Context context) {
        WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        return wm.getConnectionInfo().getMacAddress();
    }

    /**
     * 获取手机系统版本号
     */
    public static String getSystemVersionCode() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 获取当前应用的版本号，失败时返回 null
     */
    public static String getAppVersionCode(Context context) {
        String version = null;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 下载apk
     */
    public static void downloadApp(String downURL) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downURL));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, BaseApp.downloadFileName);
        request.setTitle(BaseApp.getInstance().getString(R.string.app_name));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);
        // The returned id is kept in BaseApp so a later completion event can be matched to this
        // request; BaseApp.downloadManager must already be set when this runs.
        BaseApp.downloadId = BaseApp.downloadManager.enqueue(request);
    }

    /**
     * 安装apk
     *
     * @param filePath apk文件位置
     */
    public static boolean install(Context context, String filePath) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        File file = new File(filePath);
        // Checks run in order; a file that does not exist reports length 0, so the length test
        // already rejects it before exists() is reached.
        if ((file == null) || (file.length() <= 0) || !file.exists() || !file.isFile()) {
            return false;
        }
        i.setDataAndType(Uri.parse("file://" + filePath), "application/vnd.android.package-archive");
        // NEW_TASK is needed because the given context may not be an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
        return true;
    }
}
