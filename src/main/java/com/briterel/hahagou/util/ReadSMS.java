/*
 * Watches the SMS content provider and extracts a verification code from unread incoming messages.
 * Callers set a Handler first, then register; every provider change posts ACTION_READ_SMS to that
 * Handler so the receiving code can call readSMS. readSMS queries unread messages newest first
 * and, at the first body with the expected prefix, collects its digits and unregisters the
 * observer.
 */
package com.briterel.hahagou.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.lang.reflect.Method;

public class ReadSMS {
    /**
     * 短信原文位置
     */
    public static final String SMS_URI = "content://sms";
    public static final int ACTION_READ_SMS = 1999;
    private static ReadSMS instance;

    // 注册短信变化监听
    private SmsObserver smsObserver;
    private Handler smsHandler;

    private ReadSMS() {

    }

    public static synchronized ReadSMS getInstance() {
        if (instance == null) {
            instance = new ReadSMS();
        }
        return instance;
    }

    public void setSmsHandler(Handler smsHandler) {
        this.smsHandler = smsHandler;
    }

    public void registContentObserver(Context mContext) {
        if (smsHandler == null) {
            // The observer is built with the Handler and posts to it, so registration needs it;
            // the observer is created once and reused on later registrations.
            throw new IllegalArgumentException("==============please setSmsHandler first===============");
        }
        if (smsObserver == null) {
            smsObserver = new SmsObserver(mContext, smsHandler);
        }
        mContext.getContentResolver().registerContentObserver(Uri.parse(SMS_URI), true, smsObserver);
    }

    public void unregistContentObserver(Context mContext) {
        if (smsObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(smsObserver);
        }
    }

    /**
     * 读取未读短信中的验证码，找不到时返回 null
     */
    public String readSMS(Context mContext) {
        String verifyCode = null;

        Cursor cur = null;
        try {
            Class<?> clazz = Class.forName("android.provider.Telephony$Sms");
            Method me = clazz.getMethod("query", ContentResolver.class, String[].class, String.class, String.class);
            // Telephony.Sms.query is reached through reflection; any lookup or invocation failure
            // is logged and yields null. The selection keeps received, unread messages, newest
            // first.
            cur = (Cursor) me.invoke(null, mContext.getContentResolver(), null, "type=1 and read=0 and protocol=0", "date desc");
        } catch (Exception e) {
            e.printStackTrace();
            return verifyCode;
        }

        if (null == cur)
            return verifyCode;
        while (cur.moveToNext()) {
            String address = cur.getString(cur.getColumnIndex("address"));// 发件人
            String date = cur.getString(cur.getColumnIndex("date"));// 时间
            String body = cur.getString(cur.getColumnIndex("body"));// 内容
            LogUtil.e("短信" + address + "@" + date);

            if (body.contains("【四季尾货网】您的验证码是")) {
                verifyCode = "";
                // Keeps every ASCII digit of the body in order, so a body with code 4821 followed
                // by text saying it is valid for 5 minutes yields "48215".
                for (int i = 0; i < body.length(); i++) {
                    if (body.charAt(i) >= 48 && body.charAt(i) <= 57) {
                        verifyCode += body.charAt(i);
                    }
                }
                // Stops watching once a code is found, so later messages trigger no more reads
                // until registContentObserver is called again.
                unregistContentObserver(mContext);
                break;
            }
        }
        cur.close();
        return verifyCode;
    }

    public class SmsObserver extends ContentObserver {

        public SmsObserver(Context context, Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            LogUtil.e("smsdev", "smsdev======new sms");
            if (smsHandler != null)
                smsHandler.sendEmptyMessage(ACTION_READ_SMS);
        }
    }

}
