/*
 * Declares a single pricing fetch that takes only its callback.
 */
package com.dranero.android.tapwiser.services.contracts;

import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.services.api.ApiCallback;

public interface PricingService2 {

    void fetchPricing(ApiCallback<Pricing> callback);
}
