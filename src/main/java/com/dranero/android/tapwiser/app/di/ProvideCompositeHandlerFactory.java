/*
 * Builds a TruckOrderHandler by drawing one instance from each of nine providers and passing them,
 * with the AppModule, to AppModule.provideTruckOrderHandler. The get method asks every provider
 * and forwards the results to the static provideCompositeHandler, which callers can also use
 * directly with objects they already hold. The factory keeps no cache, so each get asks the module
 * again.
 */
package com.dranero.android.tapwiser.app.di;

import com.dranero.android.tapwiser.app.di.module.AppModule;
import com.dranero.android.tapwiser.handlers.AnalyticsTracker2;
import com.dranero.android.tapwiser.handlers.DataSifter;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.SnackbarHelper;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.modelhelpers.ItemHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderHelper;
import com.dranero.android.tapwiser.modelhelpers.OrderItemHelper;
import com.dranero.android.tapwiser.modelhelpers.ProductLabelHelper;
import com.dranero.android.tapwiser.util.format.DecimalFormatter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so a graph can request a TruckOrderHandler through the get method
 * of javax.inject.Provider.
 */
public final class ProvideCompositeHandlerFactory implements Factory<TruckOrderHandler> {
    /**
     * Field names do not follow their types: this one supplies the SnackbarHelper, and
     * preferencesHandlerProvider supplies the AnalyticsTracker2, so match fields by their generic
     * type.
     */
    private final Provider<SnackbarHelper> alternateHandlerProvider;
    private final Provider<AnalyticsTracker2> preferencesHandlerProvider;
    private final Provider<ItemHelper> itemHelperProvider;
    private final Provider<OrderHelper> orderHelperProvider;
    private final Provider<OrderItemHelper> orderItemHelperProvider;
    private final Provider<NetschedulerHandler> secondaryHandlerProvider;
    private final Provider<ProductLabelHelper> productLabelHelperProvider;

    /**
     * The module whose provideTruckOrderHandler does the construction on each get.
     */
    private final AppModule module;

    private final Provider<DecimalFormatter> utilBinderProvider;

    private final Provider<DataSifter> tertiaryHandlerProvider;
    /**
     * The parameter order here is shared by create, get and provideCompositeHandler: module,
     * SnackbarHelper, OrderItemHelper, ItemHelper, OrderHelper, ProductLabelHelper,
     * NetschedulerHandler, AnalyticsTracker2, DecimalFormatter, DataSifter.
     */
    public ProvideCompositeHandlerFactory(AppModule module, Provider<SnackbarHelper> alternateHandlerProvider, Provider<OrderItemHelper> orderItemHelperProvider, Provider<ItemHelper> itemHelperProvider, Provider<OrderHelper> orderHelperProvider, Provider<ProductLabelHelper> productLabelHelperProvider, Provider<NetschedulerHandler> secondaryHandlerProvider, Provider<AnalyticsTracker2> preferencesHandlerProvider, Provider<DecimalFormatter> utilBinderProvider, Provider<DataSifter> tertiaryHandlerProvider) {
        this.module = module;
        this.alternateHandlerProvider = alternateHandlerProvider;
        this.orderItemHelperProvider = orderItemHelperProvider;
        this.itemHelperProvider = itemHelperProvider;
        this.orderHelperProvider = orderHelperProvider;
        this.productLabelHelperProvider = productLabelHelperProvider;
        this.secondaryHandlerProvider = secondaryHandlerProvider;
        this.preferencesHandlerProvider = preferencesHandlerProvider;
        this.utilBinderProvider = utilBinderProvider;
        this.tertiaryHandlerProvider = tertiaryHandlerProvider;
    }

    @Override
    public TruckOrderHandler get() {
        // Java evaluates the arguments from left to right, so the providers are asked in parameter
        // order; if one throws, the later ones are not asked and no handler is built.
        return provideCompositeHandler(this.module, this.alternateHandlerProvider.get(), this.orderItemHelperProvider.get(), this.itemHelperProvider.get(), this.orderHelperProvider.get(), this.productLabelHelperProvider.get(), this.secondaryHandlerProvider.get(), this.preferencesHandlerProvider.get(), this.utilBinderProvider.get(), this.tertiaryHandlerProvider.get());
    }

    /**
     * A static wrapper around the constructor with the same parameters; it adds no checks or
     * caching.
     */
    public static ProvideCompositeHandlerFactory create(AppModule module, Provider<SnackbarHelper> alternateHandlerProvider, Provider<OrderItemHelper> orderItemHelperProvider, Provider<ItemHelper> itemHelperProvider, Provider<OrderHelper> orderHelperProvider, Provider<ProductLabelHelper> productLabelHelperProvider, Provider<NetschedulerHandler> secondaryHandlerProvider, Provider<AnalyticsTracker2> preferencesHandlerProvider, Provider<DecimalFormatter> utilBinderProvider, Provider<DataSifter> tertiaryHandlerProvider) {
        return new ProvideCompositeHandlerFactory(module, alternateHandlerProvider, orderItemHelperProvider, itemHelperProvider, orderHelperProvider, productLabelHelperProvider, secondaryHandlerProvider, preferencesHandlerProvider, utilBinderProvider, tertiaryHandlerProvider);
    }

    public static TruckOrderHandler provideCompositeHandler(AppModule instance, SnackbarHelper alternateHandler, OrderItemHelper orderItemHelper, ItemHelper itemHelper, OrderHelper orderHelper, ProductLabelHelper productLabelHelper, NetschedulerHandler secondaryHandler, AnalyticsTracker2 preferencesHandler, DecimalFormatter utilBinder, DataSifter tertiaryHandler) {
        TruckOrderHandler provideCompositeHandler = instance.provideTruckOrderHandler(alternateHandler, orderItemHelper, itemHelper, orderHelper, productLabelHelper, secondaryHandler, preferencesHandler, utilBinder, tertiaryHandler);
        // A null from the module raises a NullPointerException with this message, so get never
        // returns null.
        Preconditions.checkNotNull(provideCompositeHandler, "Cannot return null from a non-@Nullable @Provides method");
        return provideCompositeHandler;
    }
}
