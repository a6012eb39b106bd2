package com.dranero.android.tapwiser.mytruck;

import android.animation.TimeInterpolator;

/**
 * Rises linearly to 1 at the midpoint, then falls back to 0.
 */
class PulseInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        if (input <= 0.5f) {
            return input * 2f;
        } else {
            return 1f - (input - 0.5f) * 2f;
        }
    }
}
