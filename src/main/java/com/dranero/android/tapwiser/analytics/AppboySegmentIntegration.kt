/*
 * Supplies a Segment integration factory that configures the Appboy SDK from Segment's settings
 * map and wraps it for Segment. The factory's create method sets the Appboy log level first, then
 * returns null when the api key is blank. Otherwise it builds an AppboyConfig with the Segment SDK
 * flavor, push deep links backed by MainActivity, Firebase messaging registration and an optional
 * custom endpoint. After configuring Appboy it requests a data flush, installs a custom image
 * loader and hands the instance to AppboyIntegration. Callers reach the factory only through the
 * companion's factory property.
 */
package com.dranero.android.tapwiser.analytics

import android.util.Log
import com.dranero.android.tapwiser.app.MainActivity
import com.dranero.android.tapwiser.beesEcuador.R
import com.appboy.Appboy
import com.appboy.configuration.AppboyConfig
import com.appboy.enums.SdkFlavor
import com.appboy.support.AppboyLogger
import com.appboy.support.StringUtils
import com.segment.analytics.Analytics
import com.segment.analytics.ValueMap
import com.segment.analytics.android.integrations.appboy.AppboyIntegration
import com.segment.analytics.integrations.Integration
import com.segment.analytics.integrations.Logger

class AppboySegmentIntegration : Integration<Appboy>() {
    companion object {
        private val FACTORY: Integration.Factory = object : Integration.Factory {
            override fun create(settings: ValueMap, analytics: Analytics): Integration<*>? {
                val logger: Logger = analytics.logger("Appboy")
                val apiKey = settings.getString("apiKey")
                val sdkFlavor = SdkFlavor.SEGMENT
                // Defaults to true when the settings lack the key, and is passed through to
                // AppboyIntegration.
                val inAppMessageRegistration = settings.getBoolean("automatic_in_app_message_registration_enabled", true)
                if (isVerboseLogging) {
                    AppboyLogger.setLogLevel(Log.VERBOSE)
                } else {
                    // Integer.MAX_VALUE is above every Android log priority, so Appboy logging is
                    // effectively silenced.
                    AppboyLogger.setLogLevel(Integer.MAX_VALUE)
                }
                // A null return tells Segment that no integration was created; the log level above
                // is set even in this case.
                if (StringUtils.isNullOrBlank(apiKey)) {
                    logger.info("Appboy+Segment integration attempted to initialize without api key.")
                    return null
                }
                val customEndpoint = settings.getString("customEndpoint")
                val appBoyConfig = AppboyConfig.Builder()
                    .setApiKey(apiKey)
                    .setSdkFlavor(sdkFlavor)
                    .setDefaultNotificationChannelName("Appboy Push")
                    .setDefaultNotificationChannelDescription("Appboy related push")
                    .setPushDeepLinkBackStackActivityEnabled(true)
                    .setPushDeepLinkBackStackActivityClass(MainActivity::class.java)
                    .setIsFirebaseCloudMessagingRegistrationEnabled(true)
                    .setFirebaseCloudMessagingSenderIdKey(
                        analytics.getApplication().applicationContext.getString(R.string.com_appboy_firebase_cloud_messaging_sender_id)
                    )
                // The custom endpoint is applied only when it is present and not blank.
                if (!StringUtils.isNullOrBlank(customEndpoint)) {
                    appBoyConfig.setCustomEndpoint(customEndpoint)
                }
                // Configuration has to happen before the getInstance calls below, so that the
                // instance they return uses this config.
                Appboy.configure(analytics.getApplication().applicationContext, appBoyConfig.build())
                Appboy.getInstance(analytics.getApplication().applicationContext).requestImmediateDataFlush()

                Appboy.getInstance(analytics.getApplication().applicationContext).apply {
                    setAppboyImageLoader(AppboyImageLoader())
                }
                val appboy = Appboy.getInstance(analytics.getApplication())
                logger.verbose("Configured Appboy+Segment integration and initialized Appboy.")
                return AppboyIntegration(appboy, apiKey, logger, inAppMessageRegistration)
            }

            override fun key(): String {
                // Same name as the one used for the logger above.
                return "Appboy"
            }
        }

        val factory: Integration.Factory
            get() = FACTORY

        /**
         * Fixed at false, so create always picks the silenced log level.
         */
        private val isVerboseLogging = false
    }
}
