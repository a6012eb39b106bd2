package com.dranero.android.tapwiser.userAnalytics;

/**
 * The analytics' custom dimensions that events set, by index.
 */
public enum CustomDimensionIndex {
    CUSTOMER_ID(1);

    private final int index;

    CustomDimensionIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
