/*
 * Declares brand operations over a LocalDatabase. Update, fetch, fetch by category and search
 * report through an ApiCallback, while getBrands returns an rx Observable.
 */
package com.dranero.android.tapwiser.services.contracts;

import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.model.Brand;
import com.dranero.android.tapwiser.services.api.ApiCallback;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public interface BrandService {

    /**
     * Takes a single Brand, yet its callback receives a List of Brand.
     */
    void updateBrand(LocalDatabase realm, Brand brand, ApiCallback<List<Brand>> callback);

    void fetchBrands(LocalDatabase realm, ApiCallback<ArrayList<Brand>> callback);

    void fetchBrandsByCategory(LocalDatabase realm, String categoryUuid, ApiCallback<List<Brand>> callback);

    Observable<List<Brand>> getBrands(LocalDatabase realm);

    void searchBrands(LocalDatabase realm, String searchQuery, ApiCallback<ArrayList<Brand>> callback);

}
