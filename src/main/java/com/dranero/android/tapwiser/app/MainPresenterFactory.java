/*
 * Dagger Factory that builds a MainPresenter by resolving each dependency from its Provider and
 * handing them to MainModule.providePresenter. get asks every provider for a value on each call,
 * so the presenter receives whatever those providers return at that moment. Because
 * providePresenter constructs a new MainPresenterImpl, each get yields a fresh presenter, and the
 * result is checked for null before it is returned.
 */
package com.dranero.android.tapwiser.app;

import com.dranero.android.tapwiser.app.data.DataLoader;
import com.dranero.android.tapwiser.app.sharedPreferences.EntireLifetimePrefsHelper;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.mytruck.NextDeliveryDateObtainer;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

import app.rating.service.RatingServiceCommand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  /**
   * Module whose providePresenter does the construction and which adds the view, session and
   * repository it was built with.
   */
  private final MainModule module;

  private final Provider<DataLoader> dataLoaderProvider;

  private final Provider<NextDeliveryDateObtainer> nextDeliveryDateObtainerProvider;

  private final Provider<EntireLifetimePrefsHelper> entireLifetimePrefsHelperProvider;

  private final Provider<NetschedulerHandler> netschedulerHandlerProvider;

  private final Provider<RatingServiceCommand> ratingServiceCommandProvider;

  private final Provider<TruckOrderHandler> truckOrderHandlerProvider;

  private final Provider<AnalyticsTattler> analyticsTattlerProvider;

  /**
   * Only stores the providers; none of them is called until get runs.
   */
  public MainPresenterFactory(
      MainModule module,
      Provider<DataLoader> dataLoaderProvider,
      Provider<NextDeliveryDateObtainer> nextDeliveryDateObtainerProvider,
      Provider<EntireLifetimePrefsHelper> entireLifetimePrefsHelperProvider,
      Provider<NetschedulerHandler> netschedulerHandlerProvider,
      Provider<RatingServiceCommand> ratingServiceCommandProvider,
      Provider<TruckOrderHandler> truckOrderHandlerProvider,
      Provider<AnalyticsTattler> analyticsTattlerProvider) {
    this.module = module;
    this.dataLoaderProvider = dataLoaderProvider;
    this.nextDeliveryDateObtainerProvider = nextDeliveryDateObtainerProvider;
    this.entireLifetimePrefsHelperProvider = entireLifetimePrefsHelperProvider;
    this.netschedulerHandlerProvider = netschedulerHandlerProvider;
    this.ratingServiceCommandProvider = ratingServiceCommandProvider;
    this.truckOrderHandlerProvider = truckOrderHandlerProvider;
    this.analyticsTattlerProvider = analyticsTattlerProvider;
  }

  @Override
  public MainPresenter get() {
    // Providers are called in argument order, so any side effects of resolving them happen in the
    // order listed here.
    return proxyProvidePresenter(
        module,
        dataLoaderProvider.get(),
        nextDeliveryDateObtainerProvider.get(),
        entireLifetimePrefsHelperProvider.get(),
        netschedulerHandlerProvider.get(),
        ratingServiceCommandProvider.get(),
        truckOrderHandlerProvider.get(),
        analyticsTattlerProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor with the same arguments.
   */
  public static MainPresenterFactory create(
      MainModule module,
      Provider<DataLoader> dataLoaderProvider,
      Provider<NextDeliveryDateObtainer> nextDeliveryDateObtainerProvider,
      Provider<EntireLifetimePrefsHelper> entireLifetimePrefsHelperProvider,
      Provider<NetschedulerHandler> netschedulerHandlerProvider,
      Provider<RatingServiceCommand> ratingServiceCommandProvider,
      Provider<TruckOrderHandler> truckOrderHandlerProvider,
      Provider<AnalyticsTattler> analyticsTattlerProvider) {
    return new MainPresenterFactory(
        module,
        dataLoaderProvider,
        nextDeliveryDateObtainerProvider,
        entireLifetimePrefsHelperProvider,
        netschedulerHandlerProvider,
        ratingServiceCommandProvider,
        truckOrderHandlerProvider,
        analyticsTattlerProvider);
  }

  /**
   * Static so a caller holding resolved instances can build a presenter without providers;
   * arguments go through to providePresenter in the same order.
   */
  public static MainPresenter proxyProvidePresenter(
      MainModule instance,
      DataLoader dataLoader,
      NextDeliveryDateObtainer nextDeliveryDateObtainer,
      EntireLifetimePrefsHelper prefsHelper,
      NetschedulerHandler netschedulerHandler,
      RatingServiceCommand ratingServiceCommand,
      TruckOrderHandler truckOrderHandler,
      AnalyticsTattler attler) {
    // checkNotNull throws a NullPointerException carrying this message if providePresenter returns
    // null, instead of handing null to the caller.
    return Preconditions.checkNotNull(
        instance.providePresenter(
            dataLoader,
            nextDeliveryDateObtainer,
            prefsHelper,
            netschedulerHandler,
            ratingServiceCommand,
            truckOrderHandler,
            attler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
