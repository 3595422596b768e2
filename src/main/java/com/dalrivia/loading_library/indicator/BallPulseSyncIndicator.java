/*
 * createAnimation starts one endless animator per ball, and each animator writes that ball's
 * vertical offset into translateYFloats. draw places the balls horizontally from the view's width
 * and vertically from those offsets.
 */
package com.dalrivia.loading_library.indicator;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.nineoldandroids.animation.ValueAnimator;

/**
 * Three balls bouncing up and down one after another
 */

public class BallPulseSyncIndicator extends BaseIndicatorController {

    /**
     * Offsets start at 0, so until the animators update them, the balls are drawn centred on the
     * top edge.
     */
    float[] translateYFloats = new float[3];

    @Override
    public void draw(Canvas canvas, Paint paint) {

        float circleSpacing = 4;
        // Three diameters plus two 4-pixel gaps fill the width. Example: width 68 gives radius 10
        // and x 10, so the centres fall at 10, 34 and 58.
        float radius = (getWidth() - circleSpacing * 2) / 6;
        float x = getWidth() / 2 - (radius * 2 + circleSpacing);

        for (int i = 0; i < 3; i++) {
            canvas.save();
            float translateX = x + radius * 2 * i + circleSpacing * i;
            canvas.translate(translateX, translateYFloats[i]);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public void createAnimation() {
        float circleSpacing = 4;
        final float radius = (getWidth() - circleSpacing * 2) / 6;
        final long duration = 600;
        int[] delays = new int[]{70, 140, 210};

        for (final int i : new int[]{0, 1, 2}) {
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(
                    getHeight()/2, getHeight()/2-radius*2, getHeight()/2);
            scaleAnim.setDuration(duration);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    translateYFloats[i] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            scaleAnim.start();
        }
    }
}
