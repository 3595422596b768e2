// Stand-in for the Alibaba mobileim SDK: recent-conversations screen showing the app's custom title and an empty list.
package com.alibaba.mobileim;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListUI;

public class ConversationActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (YWAPI.conversationListUI != null) {
            IMConversationListUI ui;
            try {
                ui = YWAPI.conversationListUI.getConstructor(Pointcut.class).newInstance(new Pointcut());
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // 没有真正的会话列表Fragment,传null
            View title = ui.getCustomConversationListTitle(null, this, getLayoutInflater());
            if (title != null) {
                root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        TextView empty = new TextView(this);
        empty.setText("暂无最近联系人");
        root.addView(empty);
        setContentView(root);
    }
}
