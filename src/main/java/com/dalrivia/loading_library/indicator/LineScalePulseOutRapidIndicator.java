/*
 * Uses the same scheme as LineScalePulseOutIndicator: five endless animators, one per bar, each
 * taking its inherited scaleYFloats entry from 1 down to 0.4 and back over 1000 ms.
 */
package com.dalrivia.loading_library.indicator;

import com.nineoldandroids.animation.ValueAnimator;

/**
 *
 * Variant of LineScalePulseOutIndicator with shorter delays and a different scale
 */

public class LineScalePulseOutRapidIndicator extends LineScaleIndicator {


    @Override
    public void createAnimation() {
        // The middle bar starts at once, the next pair after 200 ms and the outer pair after 400
        // ms, so the motion spreads from the centre outward.
        long[] delays = new long[]{400, 200, 0, 200, 400};

        for (final int i : new int[]{0, 1, 2, 3, 4}) {
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.4f, 1);
            scaleAnim.setDuration(1000);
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
