package com.dranero.android.tapwiser.productOrdering;

import com.dranero.android.tapwiser.common.Sentinel;

/** The suggested order opened from the empty truck, with a back arrow. */
public class SuggestedOrdersCategoryFragment extends SuggestedOrdersFragment implements Sentinel {
}
