/*
 * Assigns DealsModuleManager's package-private dependencies from outside, one static setter per
 * field, with no checks.
 */
package com.dranero.android.tapwiser.discounts;

import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.handlers.TruckOrderHandler;
import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor;
import com.dranero.android.tapwiser.userAnalytics.AnalyticsTattler;

import java.util.Set;

import okhttp3.Interceptor;

public final class DealsModuleManagerInjector {
    public static void setAnalytics(DealsModuleManager dealsModuleManager, AnalyticsTattler analyticsTattler) {
        dealsModuleManager.analyticsTattler = analyticsTattler;
    }

    /**
     * The network log interceptor is added to the interceptor set built in buildModule and is also
     * passed to the module parameter as its api service.
     */
    public static void setApiService(DealsModuleManager dealsModuleManager, NetworkLogInterceptor networkLogInterceptor) {
        dealsModuleManager.apiService = networkLogInterceptor;
    }

    /**
     * buildModule copies this set with addAll, so it must be non-null before loadModule runs. A
     * duplicate of apiService collapses in the HashSet there.
     */
    public static void setInterceptors(DealsModuleManager dealsModuleManager, Set<Interceptor> interceptorSet) {
        dealsModuleManager.interceptors = interceptorSet;
    }

    public static void setTruckDriver(DealsModuleManager dealsModuleManager, TruckOrderHandler truckOrderHandler) {
        dealsModuleManager.truckDriver = truckOrderHandler;
    }

    public static void setOrderHandler(DealsModuleManager dealsModuleManager, NetschedulerHandler netschedulerHandler) {
        dealsModuleManager.orderHandler = netschedulerHandler;
    }
}
