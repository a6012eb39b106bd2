package com.dranero.android.tapwiser.app.data;

import com.dranero.android.tapwiser.app.sharedPreferences.AccountPrefsHelper;
import com.dranero.android.tapwiser.common.DataSession;
import com.dranero.android.tapwiser.services.BrowseService;
import com.dranero.android.tapwiser.services.contracts.BrandService;
import com.dranero.android.tapwiser.services.contracts.ItemService;
import com.dranero.android.tapwiser.services.contracts.MetadataService;
import com.dranero.android.tapwiser.services.respones.MetadataResponse;
import com.dranero.android.tapwiser.util.LocaleHelper2;

import rx.Observable;

/**
 * The data the main screen needs before it shows: the territory's metadata (the app versions that
 * the upgrade check reads and whether discounts and the suggested order are shown, kept in
 * AccountPrefsHelper), the catalog's categories (the browse tree), its brands, then its items,
 * fetched and stored in the local database.
 * Emits true once they are stored, or the error.
 */
public class DataLoader {
    private final BrowseService browseService;
    private final ItemService itemService;
    private final MetadataService metadataService;
    private final BrandService brandService;

    public DataLoader(BrowseService browseService, ItemService itemService, MetadataService metadataService, BrandService brandService) {
        this.browseService = browseService;
        this.itemService = itemService;
        this.metadataService = metadataService;
        this.brandService = brandService;
    }

    public Observable<Boolean> load() {
        DataSession session = new DataSession();
        return metadataService.observeMetadata(LocaleHelper2.getRegion())
                .doOnNext(DataLoader::keepVersions)
                .doOnNext(metadata -> AccountPrefsHelper.setDiscountsShown(metadata.isDiscountsShown))
                .doOnNext(metadata -> AccountPrefsHelper.setSuggestedOrderShown(metadata.isSuggestedOrderShown))
                .flatMap(metadata -> browseService.observeBrowse(session, true))
                .flatMap(response -> brandService.getBrands(session))
                .flatMap(brands -> itemService.observeItems(session))
                .map(items -> true);
    }

    private static void keepVersions(MetadataResponse metadata) {
        AccountPrefsHelper.setCurrentAndroidAppVersion(metadata.currentAndroidAppVersion == null ? "" : metadata.currentAndroidAppVersion);
        AccountPrefsHelper.setMinimumAndroidVersionRequired(metadata.minimumAndroidVersionRequired == null ? "" : metadata.minimumAndroidVersionRequired);
    }
}
