/*
 * Supplies an AnalyticsTracker2 by reading a SharedPrefsStore from its provider on each get and
 * handing it to the module. The static provideHandler lets a caller skip the provider when it
 * already holds a SharedPrefsStore.
 */
package com.dranero.android.tapwiser.app.di;

import com.dranero.android.tapwiser.app.sharedPreferences.SharedPrefsStore;
import com.dranero.android.tapwiser.app.di.module.AppModule;
import com.dranero.android.tapwiser.handlers.AnalyticsTracker2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Generated-style factory that supplies an AnalyticsTracker2 through
 * AppModule.provideHandler.
 */
public final class ProvideHandlerFactory implements Factory<AnalyticsTracker2> {
    private final AppModule module;
    private final Provider<SharedPrefsStore> sharedPrefsProvider;

    public ProvideHandlerFactory(AppModule module, Provider<SharedPrefsStore> sharedPrefsProvider) {
        this.module = module;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public AnalyticsTracker2 get() {
        // Nothing is cached, so each call asks both the provider and the module again.
        return provideHandler(this.module, this.sharedPrefsProvider.get());
    }

    public static ProvideHandlerFactory create(AppModule module, Provider<SharedPrefsStore> sharedPrefsProvider) {
        return new ProvideHandlerFactory(module, sharedPrefsProvider);
    }

    public static AnalyticsTracker2 provideHandler(AppModule instance, SharedPrefsStore sharedPrefs) {
        AnalyticsTracker2 provideHandler = instance.provideHandler(sharedPrefs);
        // A null returned by the module becomes a NullPointerException here instead of reaching
        // callers.
        Preconditions.checkNotNull(provideHandler, "Cannot return null from a non-@Nullable @Provides method");
        return provideHandler;
    }
}
