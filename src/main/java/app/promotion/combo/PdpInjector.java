/*
 * Static setters that write a fragment provider, interceptor, truck provider or view provider
 * straight into a DealsFragmentFactory's protected fields, overwriting what the app component
 * injected. The new values take effect on the factory's next configureSdk call.
 */
package app.promotion.combo;

import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor;

public final class PdpInjector {
    public static void setFragmentProvider(DealsFragmentFactory factory, PdpFragmentProvider fragmentProvider) {
        factory.fragmentProvider = fragmentProvider;
    }
    public static void setApiService(DealsFragmentFactory factory, NetworkLogInterceptor apiService) {
        factory.apiService = apiService;
    }
    public static void setTruckProvider(DealsFragmentFactory factory, PdpTruckProvider truckProvider) {
        factory.truckProvider = truckProvider;
    }
    public static void setCustomViewProvider(DealsFragmentFactory factory, PdpViewProvider customViewProvider) {
        factory.customViewProvider = customViewProvider;
    }

}
