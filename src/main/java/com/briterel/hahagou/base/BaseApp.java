/*
 * Application subclass that keeps process-wide state in static fields: the running instance, a
 * list of open activities, chat-kit login values and the APK download handle. onCreate sets the
 * instance and registers the custom conversation list class. It also registers a receiver for
 * finished downloads, which installs the APK only when the broadcast's id equals downloadId. The
 * download's id must therefore be stored in downloadId, and the file must be saved under
 * downloadFileName in the public Downloads folder.
 */
package com.briterel.hahagou.base;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.briterel.hahagou.ui.alibaichuan.ConversationList;
import com.briterel.hahagou.util.AppUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BaseApp extends Application {

    /**
     * Set in onCreate, so getInstance returns null before that.
     */
    private static BaseApp instance;
    /**
     * Not synchronised, and both static methods below modify it.
     */
    private static List<Activity> activityStack = new ArrayList<Activity>();

    /**
     * 阿里百川
     */
    public static boolean aliBaiChuanIsLogin;
    public static String aliBaiChuanUserID;
    public static String aliBaiChuanEServiceID;
    public static YWIMKit mIMKit;

    /**
     * apk下载
     */
    public static DownloadManager downloadManager;
    public static long downloadId;
    public static String downloadFileName = "hahagou.apk";

    /**
     * 已绑定推送的加盟店id
     */
    private String franchiseId;

    public static BaseApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        //自定义会话列表
        YWAPI.setConversationListUI(ConversationList.class);
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        //下载完成后安装
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A broadcast without the extra yields -1, and downloadId starts at 0. So neither
                // a missing extra nor an unset id triggers an install.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == downloadId) {
                    AppUtil.install(context, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), downloadFileName).getPath());
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * 绑定阿里云推送ID（未接入推送SDK，只记下加盟店id）
     */
    public void bindAliTS(String franchiseId) {
        this.franchiseId = franchiseId;
    }

    /**
     * 将Activity加入栈中，顺便移除已结束的
     */
    public static void addToActivityStack(Activity activity) {
        // Removes through the iterator because calling list.remove inside a for-each loop would
        // raise ConcurrentModificationException.
        for (Iterator<Activity> it = activityStack.iterator(); it.hasNext(); ) {
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
        activityStack.add(activity);
    }

    /**
     * 结束所有Activity
     */
    public static void finishAllActivity() {
        for (Activity activity : activityStack) {
            activity.finish();
        }
        // Cleared after the loop rather than inside it, so the iteration never sees the list
        // change.
        activityStack.clear();
    }
}
