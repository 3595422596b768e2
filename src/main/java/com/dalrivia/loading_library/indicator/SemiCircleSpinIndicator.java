/*
 * Draws one fixed arc and animates it by spinning the whole target object.
 */
package com.dalrivia.loading_library.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.nineoldandroids.animation.ObjectAnimator;

public class SemiCircleSpinIndicator extends BaseIndicatorController {

    @Override
    public void draw(Canvas canvas, Paint paint) {
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        // Sweeps 120 degrees starting at -60, so the arc is centred on the right side of the
        // bounds; useCenter false draws no lines to the centre.
        canvas.drawArc(rectF, -60, 120, false, paint);
    }

    @Override
    public void createAnimation() {
        // Rotation runs from 0 to 360 degrees every 600 ms and repeats forever.
        ObjectAnimator rotate = ObjectAnimator.ofFloat(getTarget(), "rotation", 0, 180, 360);
        rotate.setDuration(600);
        rotate.setRepeatCount(-1);
        rotate.start();
    }
}
