/*
 * Starts five endless animators, one per bar. Each takes the inherited scaleYFloats entry from 1
 * down to 0.3 and back over 900 ms.
 */
package com.dalrivia.loading_library.indicator;

import com.nineoldandroids.animation.ValueAnimator;

/**
 *
 * Triangle [up-down-up]
 */

public class LineScalePulseOutIndicator extends LineScaleIndicator {

    @Override
    public void createAnimation() {
        // The delays are symmetric: the middle bar (index 2) moves first, its neighbours 250 ms
        // later and the outer bars at 500 ms, so the pulse spreads outward.
        long[] delays = new long[]{500, 250, 0, 250, 500};

        for (final int i : new int[]{0, 1, 2, 3, 4}) {
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(900);
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scaleYFloats[i] = (float) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            scaleAnim.start();
        }
    }
}
