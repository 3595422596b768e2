// Stand-in for the Alibaba mobileim SDK: a user's kit with a local sign-in, the profile callback, the texts the user sent
// (in memory, per contact) and intents for the stand-in screens.
package com.alibaba.mobileim;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.conversation.EServiceContact;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class YWIMKit {
    // 替身界面声明在应用的清单里,没有Context可用,故按应用包名指向它们
    private static final String APP_PACKAGE = "com.briterel.hahagou";

    final String userId;
    final String appKey;
    YWLoginParam loginParam; // 已登录时非空
    IYWCrossContactProfileCallback profileCallback;
    // 会话: 联系人 -> 发出的文字(按发送先后); 最近发过的会话排在最后
    final LinkedHashMap<String, List<String>> conversations = new LinkedHashMap<String, List<String>>();

    YWIMKit(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
    }

    public IYWLoginService getLoginService() {
        return new IYWLoginService() {
            @Override
            public void login(YWLoginParam param, final IWxCallback callback) {
                // The password is never checked and no server is contacted: the param is kept and
                // onSuccess is posted to the main thread every time, so onProgress and onError are
                // never called, whereas the SDK's login can fail and then reports through onError.
                loginParam = param;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess();
                    }
                });
            }
        };
    }

    List<String> texts(String contactId) {
        List<String> texts = conversations.get(contactId);
        return texts == null ? new ArrayList<String>() : texts;
    }

    void send(String contactId, String text) {
        List<String> texts = texts(contactId);
        texts.add(text);
        conversations.remove(contactId);
        conversations.put(contactId, texts);
    }

    /** 联系人的显示名, 取自应用设置的资料回调; 没有时为null */
    String showName(String contactId) {
        IYWContact contact = profileCallback == null ? null : profileCallback.onFetchContactInfo(contactId, appKey);
        return contact == null ? null : contact.getShowName();
    }

    public IYWContactService getContactService() {
        return new IYWContactService() {
            @Override
            public void setCrossContactProfileCallback(IYWCrossContactProfileCallback callback) {
                profileCallback = callback;
            }
        };
    }

    public Intent getChattingActivityIntent(EServiceContact contact) {
        return new Intent().setClassName(APP_PACKAGE, ChatActivity.class.getName())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(ChatActivity.EXTRA_USER_ID, userId)
                .putExtra(ChatActivity.EXTRA_CONTACT_ID, contact.getId());
    }

    public Intent getConversationActivityIntent() {
        return new Intent().setClassName(APP_PACKAGE, ConversationActivity.class.getName()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(ChatActivity.EXTRA_USER_ID, userId);
    }
}
