/*
 * Gives the IM conversation list screen a custom title bar through the IMConversationListUI hook:
 * the instance is built with the Pointcut passed to its parent, and getCustomConversationListTitle
 * returns a common_title view with a back icon that finishes the host Activity and a centred
 * title.
 */
package com.briterel.hahagou.ui.alibaichuan;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListUI;
import com.briterel.hahagou.R;

public class ConversationList extends IMConversationListUI {

    public ConversationList(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public View getCustomConversationListTitle(Fragment fragment, final Context context, LayoutInflater inflater) {
        // Inflated with no parent, so no layout parameters from a container are applied to the
        // root here.
        View inflate = inflater.inflate(R.layout.common_title, null);
        ImageView title_left = (ImageView) inflate.findViewById(R.id.title_left);
        title_left.setImageResource(R.mipmap.iconfont_return);
        // The listener casts the given context to Activity, so this title only works when the
        // context is an Activity; a tap closes that Activity.
        title_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
        TextView title_center = (TextView) inflate.findViewById(R.id.title_center);
        title_center.setText("最近联系人");
        return inflate;
    }
}
