/*
 * Holds static setters that write TrendsFragment's package-private dependency fields from outside
 * the fragment. trendsService, dataReconciler and productAdapterFactory are read when the fragment
 * builds its adapters and fetches trends, so each must be set before then.
 */
package com.dranero.android.tapwiser.tapresources;

import com.dranero.android.tapwiser.handlers.DataReconciler;
import com.dranero.android.tapwiser.productOrdering.ProductOrderingFactory;
import com.dranero.android.tapwiser.services.contracts.TrendService;

public final class TrendsFragmentInjector {

    public static void setTrendsService(final TrendsFragment trendsFragment, final TrendService trendService) {
        trendsFragment.trendsService = trendService;
    }

    public static void setDataReconciler(final TrendsFragment trendsFragment, final DataReconciler dataReconciler) {
        trendsFragment.dataReconciler = dataReconciler;
    }

    public static void setProductAdapterFactory(final TrendsFragment trendsFragment,
            final ProductOrderingFactory productAdapterFactory) {
        trendsFragment.productAdapterFactory = productAdapterFactory;
    }
}
