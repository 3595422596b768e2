/*
 * A view that draws a loading animation chosen by an XML attribute. The constructor reads the
 * indicator type and colour, builds the matching BaseIndicatorController and points it at this
 * view. The controller's animation starts after the first layout, because it needs the view's
 * size. Each onDraw hands the canvas and the shared paint to the controller.
 */
package com.dalrivia.loading_library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalrivia.loading_library.indicator.BallPulseSyncIndicator;
import com.dalrivia.loading_library.indicator.BaseIndicatorController;
import com.dalrivia.loading_library.indicator.LineScalePulseOutIndicator;
import com.dalrivia.loading_library.indicator.LineScalePulseOutRapidIndicator;
import com.dalrivia.loading_library.indicator.SemiCircleSpinIndicator;

/**
 * 加载动画View：按属性 loadingIndicator 选择一种动画，布局完成后启动，每帧重绘
 */
public class LoadingIndicatorView extends View {

    //与 attrs_loading.xml 中 loadingIndicator 的枚举值一致
    private static final int BallPulseSync = 0;
    private static final int SemiCircleSpin = 1;
    private static final int LineScalePulseOut = 3;
    /**
     * No constant has the value 2, so that value, like any other unlisted one, falls to the
     * default branch.
     */
    private static final int LineScalePulseOutRapid = 4;

    private BaseIndicatorController mIndicatorController;
    private Paint mPaint;
    private boolean mHasAnimation;

    public LoadingIndicatorView(Context context) {
        this(context, null);
    }

    public LoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingIndicatorView);
        // Without the attribute the line pulse-out indicator is used, drawn in white unless a
        // colour is given.
        int indicator = a.getInt(R.styleable.LoadingIndicatorView_loadingIndicator, LineScalePulseOut);
        int color = a.getColor(R.styleable.LoadingIndicatorView_loadingIndicatorColor, Color.WHITE);
        a.recycle();
        mPaint = new Paint();
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        switch (indicator) {
            case BallPulseSync:
                mIndicatorController = new BallPulseSyncIndicator();
                break;
            case SemiCircleSpin:
                mIndicatorController = new SemiCircleSpinIndicator();
                break;
            case LineScalePulseOutRapid:
                mIndicatorController = new LineScalePulseOutRapidIndicator();
                break;
            default:
                mIndicatorController = new LineScalePulseOutIndicator();
                break;
        }
        // Set before any layout so the controller can read this view's size and post redraws.
        mIndicatorController.setTarget(this);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // 动画要用到宽高，所以在第一次布局后启动（动画无限循环，只启动一次）
        if (!mHasAnimation) {
            // The flag is set first so that later layouts, such as after a resize, never start a
            // second animation.
            mHasAnimation = true;
            mIndicatorController.createAnimation();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mIndicatorController.draw(canvas, mPaint);
    }
}
