/*
 * Holds the contact shown in a chat as a plain value object that implements the IM library's
 * IYWContact. It returns the name, avatar path, user id and app key given to its constructor.
 */
package com.briterel.hahagou.ui.alibaichuan;

import com.alibaba.mobileim.contact.IYWContact;

/**
 * 聊天页面自定义：UserInfo 是显示给对方的联系人信息
 */
public class ChattingCustomTitle {

    /**
     * Static nested, so it can be created without an enclosing ChattingCustomTitle. It has no
     * setters, so its values stay as constructed.
     */
    public static class UserInfo implements IYWContact {
        private String showName;
        private String avatarPath;
        private String userId;
        private String appKey;

        public UserInfo(String showName, String avatarPath, String userId, String appKey) {
            this.showName = showName;
            this.avatarPath = avatarPath;
            this.userId = userId;
            this.appKey = appKey;
        }

        @Override
        public String getShowName() {
            return showName;
        }

        @Override
        public String getAvatarPath() {
            return avatarPath;
        }

        @Override
        public String getUserId() {
            return userId;
        }

        @Override
        public String getAppKey() {
            return appKey;
        }
    }
}
