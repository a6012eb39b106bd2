package com.dranero.android.tapwiser.productOrdering;

import com.dranero.android.tapwiser.browse.TapImageLoader;
import com.dranero.android.tapwiser.common.FetchStateHandler;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.services.contracts.BrandService;

/**
 * Writes dependencies into package-visible fields of BrandProductAddFragment. The field names
 * differ from the types.
 */
public final class BrandProductAddInjector {

    public static void setBrandService(BrandProductAddFragment brandProductAddFragment, BrandService brandService) {
        brandProductAddFragment.brandService = brandService;
    }

    /**
     * The fetch-state handler of the fragment's loads.
     */
    public static void setFetchStateHandler(BrandProductAddFragment brandProductAddFragment, FetchStateHandler fetchStateHandler) {
        brandProductAddFragment.fetchStateHandler = fetchStateHandler;
    }

    public static void setItemHelper(BrandProductAddFragment brandProductAddFragment, ItemHelper itemHelper) {
        brandProductAddFragment.itemHelper = itemHelper;
    }

    public static void setProductAdapterFactory(BrandProductAddFragment brandProductAddFragment, ProductOrderingFactory productOrderingFactory) {
        brandProductAddFragment.productAdapterFactory = productOrderingFactory;
    }

    public static void setTapImageLoader(BrandProductAddFragment brandProductAddFragment, TapImageLoader tapImageLoader) {
        brandProductAddFragment.tapImageLoader = tapImageLoader;
    }
}
