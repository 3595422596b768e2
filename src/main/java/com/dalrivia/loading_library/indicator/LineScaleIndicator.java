/*
 * Draws five rounded vertical bars, each scaled vertically by its entry in scaleYFloats;
 * subclasses in this package change those entries to animate.
 */
package com.dalrivia.loading_library.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * 五根竖线，各自按 scaleYFloats 纵向缩放；动画由子类给出
 */
public abstract class LineScaleIndicator extends BaseIndicatorController {

    public static final float SCALE = 1.0f;

    float[] scaleYFloats = new float[]{SCALE, SCALE, SCALE, SCALE, SCALE};

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // 宽度分成11份：5根线，线与线之间、两边各留一份
        float translateX = getWidth() / 11f;
        float translateY = getHeight() / 2f;
        for (int i = 0; i < 5; i++) {
            canvas.save();
            // With u = width / 11, bar i is centred at (1.5 + 2i)u. For a 110 px width the bars
            // span 10–20, 30–40, … 90–100 px.
            canvas.translate((2 + i * 2) * translateX - translateX / 2, translateY);
            canvas.scale(SCALE, scaleYFloats[i]);
            // At scale 1 a bar covers 80% of the height (±height / 2.5).
            RectF rectF = new RectF(-translateX / 2, -getHeight() / 2.5f, translateX / 2, getHeight() / 2.5f);
            canvas.drawRoundRect(rectF, 5, 5, paint);
            canvas.restore();
        }
    }
}
