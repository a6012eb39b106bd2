/*
 * Receives the weighted item total whenever a discount engine recomputes it.
 */
package com.dranero.android.tapwiser.discounts;

public interface TotalCountView {
    void setTotalCount(int totalCount);
}
