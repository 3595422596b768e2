// Stand-in for the Alibaba mobileim SDK: entry point handing out one kit per user and keeping the conversation-list customisation.
package com.alibaba.mobileim;

import com.alibaba.mobileim.aop.custom.IMConversationListUI;

import java.util.HashMap;
import java.util.Map;

public class YWAPI {
    static final Map<String, YWIMKit> kits = new HashMap<String, YWIMKit>();
    static Class<? extends IMConversationListUI> conversationListUI;

    public static YWIMKit getIMKitInstance(String userId, String appKey) {
        YWIMKit kit = kits.get(userId);
        if (kit == null) {
            kit = new YWIMKit(userId, appKey);
            kits.put(userId, kit);
        }
        return kit;
    }

    public static void setConversationListUI(Class<? extends IMConversationListUI> ui) {
        conversationListUI = ui;
    }
}
