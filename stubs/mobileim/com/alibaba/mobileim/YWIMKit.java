// Stand-in for the Alibaba mobileim SDK: a user's kit with a local sign-in, the profile callback and intents for the stand-in screens.
package com.alibaba.mobileim;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.contact.IYWCrossContactProfileCallback;
import com.alibaba.mobileim.conversation.EServiceContact;

public class YWIMKit {
    // 替身界面声明在应用的清单里,没有Context可用,故按应用包名指向它们
    private static final String APP_PACKAGE = "com.briterel.hahagou";

    final String userId;
    final String appKey;
    YWLoginParam loginParam; // 已登录时非空
    IYWCrossContactProfileCallback profileCallback;

    YWIMKit(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
    }

    public IYWLoginService getLoginService() {
        return new IYWLoginService() {
            @Override
            public void login(YWLoginParam param, final IWxCallback callback) {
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
        return new Intent().setClassName(APP_PACKAGE, ConversationActivity.class.getName()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
