/*
 * Holds the catalog's feature switches and the palletization path as read-only values. The
 * switches are primitive booleans, so one that was never set reads false rather than null, unlike
 * the Boolean fields of DealsConfigs. Only the path can be null.
 */
package com.dranero.android.tapwiser.firebase.remoteconfig.model.browse;

/**
 * Catalog settings (browse_configuration).
 */
public class BrowseConfigs {

    private String palletizationPath;
    private boolean outOfStockFlexibilityEnabled;
    private boolean newDiscountEnabled;
    private boolean partialStockControlEnabled;
    private boolean partialStockControlListEnabled;
    private boolean skuLimitsEnabled;
    private boolean pricePerUnitEnabled;
    private boolean rebrandingTilesEnabled;
    private boolean legacyPDPEnable;
    private boolean newProductCatalogEnabled;
    /**
     * Each palletization getter returns its own flag only; nothing here ties the two switches to
     * each other or to palletizationPath.
     */
    private boolean palletizationEnabled;
    private boolean palletizationV2Enabled;

    /**
     * Null when unset, whatever the palletization switches say.
     */
    public String getPalletizationPath() {
        return palletizationPath;
    }

    public boolean isOutOfStockFlexibilityEnabled() {
        return outOfStockFlexibilityEnabled;
    }

    public boolean isNewDiscountEnabled() {
        return newDiscountEnabled;
    }

    public boolean isPartialStockControlEnabled() {
        return partialStockControlEnabled;
    }

    public boolean isPartialStockControlListEnabled() {
        return partialStockControlListEnabled;
    }

    public boolean isSkuLimitsEnabled() {
        return skuLimitsEnabled;
    }

    public boolean isPricePerUnitEnabled() {
        return pricePerUnitEnabled;
    }

    public boolean isRebrandingTilesEnabled() {
        return rebrandingTilesEnabled;
    }

    public boolean isLegacyPDPEnable() {
        return legacyPDPEnable;
    }

    public boolean isNewProductCatalogEnabled() {
        return newProductCatalogEnabled;
    }

    public boolean isPalletizationEnabled() {
        return palletizationEnabled;
    }

    public boolean isPalletizationV2Enabled() {
        return palletizationV2Enabled;
    }
}
