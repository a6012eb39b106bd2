/*
 * Derives the minimum, maximum and current count of empties from a Pricing. loadFromPricing
 * chooses the source by feature flag and returns this, so the getters can be chained.
 */
package com.dranero.android.tapwiser.mytruck;

import com.dranero.android.tapwiser.model.Empty;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.util.FeatureFlags;

public class EmptiesLimits {
    private int minimum;
    private int maximum;
    private int current;

    private void applyEmpty(Empty empty) {
        // A null empty leaves all three fields unchanged, which on a new instance means zero.
        if (empty == null) {
            return;
        }

        current = empty.getCurrentValue();

        String type = empty.getType();
        // "free" allows 0 to 9999, "fixed" pins both limits to the default value, and any other
        // type, null included, uses the default as the floor with 9999 as the ceiling.
        if ("free".equals(type)) {
            minimum = 0;
            maximum = 9999;
        } else if ("fixed".equals(type)) {
            minimum = maximum = empty.getDefaultValue();
        } else {
            minimum = empty.getDefaultValue();
            maximum = 9999;
        }
    }

    int getCurrent() {
        return current;
    }

    int getMaximum() {
        return maximum;
    }

    int getMinimum() {
        return minimum;
    }

    public EmptiesLimits loadFromPricing(Pricing pricing) {
        if (FeatureFlags.isDefaultEmptiesEnabled()) {
            applyEmpty(pricing.getEmpty());
        } else {
            current = pricing.getEmptiesQuantity();
            minimum = pricing.getEmptiesQuantity();
            maximum = 9999;
        }
        return this;
    }
}
