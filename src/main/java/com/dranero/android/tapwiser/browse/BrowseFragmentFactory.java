package com.dranero.android.tapwiser.browse;

/**
 * Builds the home screen. Its callers (main activity, drawer, deep links, order history's "shop
 * now") each get a new browse screen.
 */
public final class BrowseFragmentFactory {

    private BrowseFragmentFactory() {
    }

    public static BrowseFragment create() {
        return new BrowseFragment();
    }

    public static BrowseFragment createDefaultFragment() {
        return create();
    }

    public static BrowseFragment createFragment() {
        return create();
    }
}
