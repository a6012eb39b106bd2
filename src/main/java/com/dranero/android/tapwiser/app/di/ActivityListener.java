package com.dranero.android.tapwiser.app.di;

/**
 * What a screen activity adds to its master layout once it is created.
 */
public interface ActivityListener {
    void addMainFragment();
}
