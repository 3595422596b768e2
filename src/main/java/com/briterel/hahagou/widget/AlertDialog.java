/*
 * Chained-builder dialog over a custom layout. builder inflates the layout and creates the Dialog,
 * each setter fills and reveals its own view, and show displays the result. builder must run
 * first, since every setter writes to views it looks up. The divider between the two buttons is
 * shown only once both are visible.
 */
package com.briterel.hahagou.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.briterel.hahagou.R;

/**
 * 提示框: new AlertDialog(context).builder().setTitle(..).setPositiveButton(..).show()
 * 只显示设置过的标题、内容和按钮; 点击按钮先执行监听再关闭.
 */
public class AlertDialog {

    private Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMsg;
    private TextView btnNeg;
    private TextView btnPos;
    private View btnLine;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_alert_dialog, null);
        tvTitle = (TextView) view.findViewById(R.id.widget_dialog_title);
        tvMsg = (TextView) view.findViewById(R.id.widget_dialog_msg);
        btnNeg = (TextView) view.findViewById(R.id.widget_dialog_neg);
        btnPos = (TextView) view.findViewById(R.id.widget_dialog_pos);
        btnLine = view.findViewById(R.id.widget_dialog_line);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 宽度为屏幕的 80%
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        // On a screen 1080 pixels wide the dialog is 864 pixels wide; its height wraps the
        // content.
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    public AlertDialog setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        tvMsg.setText(msg);
        tvMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(btnPos, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(btnNeg, text, listener);
        return this;
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be non-null. It runs before dismiss, so it can still read the
                // dialog's views.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        // 两个按钮都有时显示中间的分隔线
        boolean both = btnNeg.getVisibility() == View.VISIBLE && btnPos.getVisibility() == View.VISIBLE;
        // Rechecked on each setButton call, so the line appears whichever button is set second.
        btnLine.setVisibility(both ? View.VISIBLE : View.GONE);
    }

    public void show() {
        dialog.show();
    }
}
