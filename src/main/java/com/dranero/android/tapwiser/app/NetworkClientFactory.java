/*
 * Dagger Factory that builds a RatingServiceCommand by resolving context, preferences, scheduler
 * handler, feature flags, the network log interceptor and a set of OkHttp interceptors from their
 * providers, then passing them to MainModule.provideApiClient. Each get resolves every provider
 * again, and since provideApiClient constructs a new RatingServiceCommand, each call returns a new
 * instance bound to the module's DataSession.
 */
package com.dranero.android.tapwiser.app;

import android.content.Context;

import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor;
import com.dranero.android.tapwiser.util.FeatureFlags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.rating.service.RatingServiceCommand;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkClientFactory implements Factory<RatingServiceCommand> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserPrefsHelper> userPrefsHelperProvider;

  private final Provider<NetschedulerHandler> netschedulerHandlerProvider;

  private final Provider<FeatureFlags> featureFlagsProvider;

  private final Provider<NetworkLogInterceptor> networkLogInterceptorProvider;

  /**
   * Supplies the whole Set of OkHttp interceptors in a single get, not one interceptor at a time.
   */
  private final Provider<Set<Interceptor>> interceptorsProvider;

  /**
   * Stores the module and providers without calling any of them.
   */
  public NetworkClientFactory(
      MainModule module,
      Provider<Context> contextProvider,
      Provider<UserPrefsHelper> userPrefsHelperProvider,
      Provider<NetschedulerHandler> netschedulerHandlerProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<NetworkLogInterceptor> networkLogInterceptorProvider,
      Provider<Set<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userPrefsHelperProvider = userPrefsHelperProvider;
    this.netschedulerHandlerProvider = netschedulerHandlerProvider;
    this.featureFlagsProvider = featureFlagsProvider;
    this.networkLogInterceptorProvider = networkLogInterceptorProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public RatingServiceCommand get() {
    // Providers are called in argument order on every get.
    return proxyProvideNetworkClient(
        module,
        contextProvider.get(),
        userPrefsHelperProvider.get(),
        netschedulerHandlerProvider.get(),
        featureFlagsProvider.get(),
        networkLogInterceptorProvider.get(),
        interceptorsProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static NetworkClientFactory create(
      MainModule module,
      Provider<Context> contextProvider,
      Provider<UserPrefsHelper> userPrefsHelperProvider,
      Provider<NetschedulerHandler> netschedulerHandlerProvider,
      Provider<FeatureFlags> featureFlagsProvider,
      Provider<NetworkLogInterceptor> networkLogInterceptorProvider,
      Provider<Set<Interceptor>> interceptorsProvider) {
    return new NetworkClientFactory(
        module,
        contextProvider,
        userPrefsHelperProvider,
        netschedulerHandlerProvider,
        featureFlagsProvider,
        networkLogInterceptorProvider,
        interceptorsProvider);
  }

  /**
   * Static variant taking resolved values; calls provideApiClient on the given module with the
   * arguments in the same order.
   */
  public static RatingServiceCommand proxyProvideNetworkClient(
      MainModule instance,
      Context context,
      UserPrefsHelper userPrefsHelper,
      NetschedulerHandler netschedulerHandler,
      FeatureFlags featureFlags,
      NetworkLogInterceptor frameworkNetworkLogInterceptor,
      Set<Interceptor> interceptors) {
    // A null from provideApiClient becomes a NullPointerException with this message rather than a
    // null result.
    return Preconditions.checkNotNull(
        instance.provideApiClient(
            context,
            userPrefsHelper,
            netschedulerHandler,
            featureFlags,
            frameworkNetworkLogInterceptor,
            interceptors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
