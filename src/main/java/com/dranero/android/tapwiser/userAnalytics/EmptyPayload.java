/*
 * Carries no data: the constructor stores none of its arguments, so all instances are alike, and
 * getEmpty hands back one shared instance created when the class loads.
 */
package com.dranero.android.tapwiser.userAnalytics;

import androidx.annotation.Nullable;

class EmptyPayload {
    public static EmptyPayload getEmpty() {
        return EMPTY;
    }

    private static final EmptyPayload EMPTY = new EmptyPayload(null, null, null, null, 0, 0);

    public EmptyPayload(
            @Nullable String className,
            @Nullable String fundingRequirements,
            @Nullable String totalAmount,
            @Nullable String balance,
            int items,
            int id) {
    }
}
