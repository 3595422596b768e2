/*
 * Holds the view an indicator draws into and passes on its size and redraw requests. Subclasses
 * implement draw and createAnimation, and setTarget must be called before any of the passing-on
 * methods.
 */
package com.dalrivia.loading_library.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * 加载动画的基类：target 是负责绘制的 View，子类在 draw 里画、在 createAnimation 里启动动画
 */
public abstract class BaseIndicatorController {

    private View mTarget;

    public void setTarget(View target) {
        this.mTarget = target;
    }

    public View getTarget() {
        return mTarget;
    }

    public int getWidth() {
        return mTarget.getWidth();
    }

    public int getHeight() {
        return mTarget.getHeight();
    }

    /**
     * Uses postInvalidate, so animation updates may call it from off the UI thread.
     */
    public void postInvalidate() {
        mTarget.postInvalidate();
    }

    /**
     * 画出当前帧
     */
    public abstract void draw(Canvas canvas, Paint paint);

    /**
     * 创建并启动（无限循环的）动画，target 布局完成后调用
     */
    public abstract void createAnimation();
}
