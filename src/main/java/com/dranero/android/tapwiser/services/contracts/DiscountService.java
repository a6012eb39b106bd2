/*
 * Provides discounts either once through an ApiCallback or as an rx Observable of a List.
 */
package com.dranero.android.tapwiser.services.contracts;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.Discount;
import com.dranero.android.tapwiser.services.api.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface DiscountService {

    void fetchDiscounts(LocalDatabase realm, ApiCallback<ArrayList<Discount>> callback);

    /**
     * Returns a List, while the callback fetch delivers an ArrayList.
     */
    Observable<List<Discount>> observeDiscounts(LocalDatabase realm);

}
