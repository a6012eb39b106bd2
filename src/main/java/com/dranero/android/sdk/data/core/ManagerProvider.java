package com.dranero.android.sdk.data.core;

import androidx.annotation.Nullable;

import com.dranero.android.sdk.data.providers.DataProvider;
import com.dranero.android.sdk.data.providers.ProviderType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registry of data providers: the app registers them at start and features look them up by
 * type (and class).
 */
public final class ManagerProvider {

    public static final ManagerProvider INSTANCE = new ManagerProvider();

    public static final Configuration configuration = new Configuration();

    private ManagerProvider() {
    }

    public static Configuration getConfiguration() {
        return configuration;
    }

    /**
     * The first registered provider of the given type that is an instance of the given class.
     */
    @Nullable
    public static <T> T getProvider(ProviderType type, Class<T> providerClass) {
        for (DataProvider provider : configuration.getDataProviders()) {
            if (provider.getProviderType() == type && providerClass.isInstance(provider)) {
                return providerClass.cast(provider);
            }
        }
        return null;
    }

    public static final class Configuration {
        private final List<DataProvider> dataProviders = new CopyOnWriteArrayList<>();

        Configuration() {
        }

        public List<DataProvider> getDataProviders() {
            return new ArrayList<>(dataProviders);
        }

        public Configuration addProvider(DataProvider provider) {
            dataProviders.add(provider);
            return this;
        }

        public Configuration removeAllProviders() {
            dataProviders.clear();
            return this;
        }
    }
}
