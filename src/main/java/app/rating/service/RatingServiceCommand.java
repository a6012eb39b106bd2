/*
 * Initializes the ratings library from the remote rating configuration. execute, the only entry
 * point, first requires a valid base URL. It then requires the rating module flag, a non-null
 * endpoints object and three valid endpoint URLs. Only then does it build a
 * RatingsLibraryConfiguration with the locale, the selected customer, the API URLs, the rebranding
 * flag and the HTTP interceptors, and initialize it. A failed check logs a verbose message and
 * returns with nothing initialized.
 */
package app.rating.service;

import android.content.Context;

import com.dranero.android.ratings.config.RatingsLibraryConfiguration;
import com.dranero.android.sdk.featureflag.provider.enums.RatingFeatureFlag;
import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.sharedPreferences.UserPrefsHelper;
import com.dranero.android.tapwiser.common.LocalDatabase;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.ratingService.RatingServiceConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.ratingService.RatingServiceEndpoints;
import com.dranero.android.tapwiser.handlers.BaseUserHandler;
import com.dranero.android.tapwiser.handlers.NetschedulerHandler;
import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor;
import com.dranero.android.tapwiser.util.FeatureFlags;
import com.dranero.android.tapwiser.util.LocaleHelper2;

import app.client.main.shared.flags.FeatureFlagChecker;
import app.remoteconfig.features.FeatureConfigurationHelper;

import java.util.HashSet;
import java.util.Set;

import okhttp3.Interceptor;

public class RatingServiceCommand {

    protected LocalDatabase localDatabase;
    protected Context context;
    protected FeatureFlags featureFlags;
    protected NetschedulerHandler handler;
    /**
     * Injected extra interceptors, merged with networkLogInterceptor each time buildInterceptors
     * runs.
     */
    private Set<Interceptor> interceptors;
    private NetworkLogInterceptor networkLogInterceptor;

    public RatingServiceCommand(LocalDatabase localDatabase,
                                Context context,
                                UserPrefsHelper userPrefsHelper,
                                NetschedulerHandler handler,
                                FeatureFlags featureFlags,
                                NetworkLogInterceptor networkLogInterceptor,
                                Set<Interceptor> interceptors) {
        this.localDatabase = localDatabase;
        this.context = context;
        this.handler = handler;
        this.featureFlags = featureFlags;
        this.networkLogInterceptor = networkLogInterceptor;
        this.interceptors = interceptors;
    }

    public void execute() {
        EnvironmentConfiguration<RatingServiceEndpoints, RatingServiceConfigs> ratingConfiguration = FeatureConfigurationHelper.getRatingConfiguration();

        // The base URL is checked before the endpoints are read, so a missing configuration
        // returns before getEndpoints is called.
        if (ratingConfiguration == null || !ratingConfiguration.isValidURL(ratingConfiguration.getBaseUrl())) {
            SDKLogs.INSTANCE.verboseWithTag(
                    "RatingServiceCommand",
                    "ratingConfiguration == null || !ratingConfiguration.isValid()"
            );
            return;
        }

        RatingServiceEndpoints ratingEndpoints = ratingConfiguration.getEndpoints();

        // Each of these five conditions must hold. If the flag is off or any endpoint URL is
        // invalid, the else branch logs the flag state and the endpoints.
        if (FeatureFlagChecker.instance.isEnabled(RatingFeatureFlag.MODULE)
                && ratingEndpoints != null
                && ratingConfiguration.isValidURL(ratingEndpoints.getOrders())
                && ratingConfiguration.isValidURL(ratingEndpoints.getRating())
                && ratingConfiguration.isValidURL(ratingEndpoints.getRatingConfig())
        ) {

            final RatingsLibraryConfiguration ratingConfig = new RatingsLibraryConfiguration();
            // Each setup call returns the configuration, so the chain runs in order and
            // init(context) comes last, after every value has been set.
            ratingConfig
                    .setupLocale(LocaleHelper2.getLocale(), context)
                    .setupCustomerInformation(BaseUserHandler.getSelectedCustId(localDatabase))
                    .setupApi(
                            ratingConfiguration.getBaseUrl(),
                            ratingEndpoints.getOrders(),
                            ratingEndpoints.getRating(),
                            ratingEndpoints.getRatingConfig()
                    )
                    .setUseCase(null, null)
                    .setIsRebrandingEnabled(FeatureFlags.isRebrandingEnabled())
                    .setHttpInterceptor(buildInterceptors())
                    .init(context);
        } else {
            // The module flag is read again here only to put its current value in the log line.
            SDKLogs.INSTANCE.verboseWithTag("RatingServiceCommand", "RatingFeatureFlag: " + FeatureFlagChecker.instance.isEnabled(RatingFeatureFlag.MODULE) + " ratingEndpoints: " + ratingEndpoints);
        }
    }

    /**
     * Builds a new HashSet on each call, so the injected set is not changed. An interceptor that
     * equals networkLogInterceptor appears only once in the result.
     */
    private Set<Interceptor> buildInterceptors() {
        Set<Interceptor> httpInterceptors = new HashSet<>();
        httpInterceptors.add(networkLogInterceptor);
        httpInterceptors.addAll(interceptors);
        return httpInterceptors;
    }
}
