/*
 * Maps t to (t-1)^5 + 1: 0 gives 0 and 1 gives 1, slowing near the end.
 */
package com.velbelix.clerk.view;

import android.view.animation.Interpolator;

final class DecelerateQuartInterpolator implements Interpolator {
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    }
