package com.dranero.android.sdk.data.providers;

/**
 * A source of data registered with the provider manager, found there by its type.
 */
public interface DataProvider {
    ProviderType getProviderType();
}
