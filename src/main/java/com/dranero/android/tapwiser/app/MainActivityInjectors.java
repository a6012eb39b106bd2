/*
 * Static setters that assign dependencies straight into MainActivity fields, one field per method,
 * with no null checks.
 */
package com.dranero.android.tapwiser.app;

import com.dranero.android.tapwiser.app.bus.RxBus;
import com.dranero.android.tapwiser.handlers.SnackbarHelper;
import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor;

public final class MainActivityInjectors {
    
    public static void setFrameworkNetworkLogInterceptor(final MainActivity instance, final NetworkLogInterceptor frameworkNetworkLogInterceptor) {
        instance.frameworkNetworkLogInterceptor = frameworkNetworkLogInterceptor;
    }
    
    /**
     * The presenter arrives as Object and is cast, so anything that is not a MainPresenter throws
     * ClassCastException here.
     */
    public static void setPresenter(final MainActivity instance, final Object presenter) {
        instance.presenter = (MainPresenter) presenter;
    }
    
    public static void setSnackbarHelper(final MainActivity instance, final SnackbarHelper snackbarHelper) {
        instance.snackbarHelper = snackbarHelper;
    }
    
    public static void setRxBus(final MainActivity instance, final RxBus rxBus) {
        instance._rxBus = rxBus;
    }
}
