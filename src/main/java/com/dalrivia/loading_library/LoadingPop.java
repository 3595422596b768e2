/*
 * Wrap-sized popup that shows the pop_loading layout centred over its hosting Activity, using the
 * popuStyle animation.
 */
package com.dalrivia.loading_library;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.dalrivia.loading_library.R;

public class LoadingPop extends PopupWindow {

    private Activity context;

    public LoadingPop(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.pop_loading, null);
        // The context must be an Activity, or this cast throws ClassCastException; show needs the
        // Activity to find its content view.
        this.context = (Activity) context;
        setContentView(view);

        //窗口的宽度
        setWidth(LayoutParams.WRAP_CONTENT);

        //窗口高度
        setHeight(LayoutParams.WRAP_CONTENT);

        //设置窗口可获得焦点
        setFocusable(true);

        //设置点击窗口外边窗口消失
        setOutsideTouchable(true);

        //设置动画弹出效果
        setAnimationStyle(R.style.popuStyle);
    }

    public void show() {
        // Anchors on the first child of the Activity's content frame, so setContentView must have
        // run before show. The popup is centred with zero offset.
        showAtLocation(((ViewGroup) context
                        .findViewById(android.R.id.content)).getChildAt(0),
                Gravity.CENTER, 0,
                0);

    }


}
