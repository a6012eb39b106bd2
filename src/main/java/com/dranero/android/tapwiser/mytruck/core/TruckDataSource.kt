/*
 * Supplies the truck module's endpoint URLs and headers: cart simulation as the default, order
 * submission as the alternate, and delivery windows per account. Each endpoint comes from remote
 * config when it is set and is not a /facade/ path; such URLs have %apiBaseUrl% substituted and
 * get country and trace-id headers. Otherwise a path under the app base URL is used, with no
 * headers. The properties read config on every access, so a change in remote config applies to the
 * next call.
 */
package com.dranero.android.tapwiser.mytruck.core

import app.remoteconfig.features.FeatureConfigurationHelper
import com.dranero.android.dataprovider.remote.core.EndpointConfigProvider
import com.dranero.android.dataprovider.remote.core.EndpointConfiguration
import com.dranero.android.tapwiser.app.TapApplication
import com.dranero.android.tapwiser.firebase.remoteconfig.shopping.TruckEndpoints
import com.dranero.android.tapwiser.util.LocaleHelper2
import java.util.UUID

internal object TruckDataSource : EndpointConfigProvider {

    override fun getDefault() : EndpointConfiguration {
        return if (hasCartSimulationEndpointV2()) {
            EndpointConfiguration(resolveBaseUrl(endpoints?.cartSimulation), buildHeaders())
        } else {
            EndpointConfiguration("${baseUrl}pricing/order")
        }
    }

    override fun getAlternate(): EndpointConfiguration {
        return if (hasOrderSubmissionEndpoint()) {
            EndpointConfiguration(resolveBaseUrl(endpoints?.orderSubmission), buildHeaders())
        } else {
            EndpointConfiguration("${baseUrl}orders/")
        }
    }

    override fun forAccount(customerId: String): EndpointConfiguration {
        return if (hasDeliveryWindowsEndpoint()) {
            // Example: a configured "%apiBaseUrl%accounts/%accountId%/deliveryWindows" with
            // customer "42" becomes the API base URL followed by accounts/42/deliveryWindows.
            EndpointConfiguration(
                url = resolveBaseUrl(endpoints?.deliveryWindows).replace("%accountId%", customerId),
                headers = buildHeaders()
            )
        } else {
            // In the fallback the base-url path is built, without headers.
            val deliveryWindowEndpoint = "${baseUrl}accounts/%accountId%/deliveryWindows"
            EndpointConfiguration(deliveryWindowEndpoint.replace("%accountId%", customerId))
        }
    }

    /**
     * Empty when the application has no base URL, which leaves relative fallback paths such as
     * "pricing/order".
     */
    val baseUrl: String
        get() = TapApplication.getBaseUrl() ?: ""

    val apiBaseUrl: String
        get() {
            val metadataConfiguration = FeatureConfigurationHelper.getMetadataConfiguration()
            return metadataConfiguration.apiBaseURL
        }

    val hasCartSimulationUrl: Boolean
        get() = endpoints?.cartSimulation.isNullOrEmpty().not()

    val hasOrderSubmissionUrl: Boolean
        get() = endpoints?.orderSubmission.isNullOrEmpty().not()

    val endpoints: TruckEndpoints?
        get() {
            val truckConfiguration = FeatureConfigurationHelper.getTruckConfiguration()
            return truckConfiguration.endpoints
        }

    val hasCartSimulationEndpoint: Boolean
        get() = endpoints?.cartSimulation.isNullOrEmpty().not()

    private fun buildHeaders(): Map<String, String> {
        // A fresh random requestTraceId is made on each call, so each endpoint configuration
        // carries its own id.
        val headers = LocaleHelper2.getLocale().let { locale ->
            mapOf(
                "country" to locale.country,
                "requestTraceId" to UUID.randomUUID().toString()
            )
        }
        return headers
    }

    // Configured endpoints pointing at "/facade/" fall back to the base-url endpoints.
    fun hasDeliveryWindowsEndpoint() : Boolean {
        return endpoints?.deliveryWindows.isNullOrEmpty().not() && endpoints?.deliveryWindows?.contains("/facade/") == false
    }

    fun hasOrderSubmissionEndpoint() : Boolean {
        return hasOrderSubmissionUrl && endpoints?.orderSubmission?.contains("/facade/") == false
    }

    /**
     * The /facade/ check is reached only after the null and empty cases are excluded; a missing
     * entry yields false.
     */
    fun hasCartSimulationEndpointV2() : Boolean {
        return hasCartSimulationEndpoint && endpoints?.cartSimulation?.contains("/facade/") == false
    }

    /**
     * A null endpoint resolves to an empty URL; only the placeholder is replaced and the rest of
     * the text is kept.
     */
    private fun resolveBaseUrl(endpoint: String?) = endpoint?.replace("%apiBaseUrl%", apiBaseUrl) ?: ""
}
