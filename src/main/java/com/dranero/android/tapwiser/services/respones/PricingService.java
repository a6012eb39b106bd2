/*
 * Both methods take the same item repository, data session and order, and report the resulting
 * Pricing through the callback; the dated one adds only the delivery date as text.
 */
package com.dranero.android.tapwiser.services.respones;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.common.LocalDatabaseHelper;
import com.dranero.android.tapwiser.model.Order;
import com.dranero.android.tapwiser.model.Pricing;
import com.dranero.android.tapwiser.services.api.ApiCallback;

/**
 * Prices the truck (DirectPricingService): undated, or for a delivery date.
 */
public interface PricingService {

    void priceOrder(LocalDatabaseHelper itemRepository, LocalDatabase dataSession, Order order, ApiCallback<Pricing> callback);

    void priceOrderDated(LocalDatabaseHelper itemRepository, LocalDatabase dataSession, Order order, String date, ApiCallback<Pricing> callback);
}
