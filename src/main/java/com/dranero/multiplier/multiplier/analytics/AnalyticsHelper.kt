/*
 * Builds the property maps sent with analytics events, keyed by the constants in
 * MultiplierConstants.Analytics.Properties. Each function runs inside with on that class's
 * companion, so bare names such as failureReason resolve to the constant keys.
 */
package com.dranero.multiplier.multiplier.analytics

import com.dranero.multiplier.multiplier.constants.MultiplierConstants

class AnalyticsHelper {

    companion object {

        fun getPropertiesForScreenOpened(
            screenName: String
        ) = with(MultiplierConstants.Analytics.Properties) {
            // Parameters named like a key shadow the constant, which is why those keys are written
            // as this.screenName and the like.
            return@with mapOf(
                this.screenName to screenName
            )
        }

        fun getPropertiesForRequest(
            screenName: String,
            httpCode: String
        ) = with(MultiplierConstants.Analytics.Properties) {
            return@with mapOf(
                this.screenName to screenName,
                failureReason to httpCode
            )
        }

        fun getPropertiesForButtonClicked(
            buttonLabel: String,
            buttonName: String,
            referrer: String,
            screenName: String
        ) = with(MultiplierConstants.Analytics.Properties) {
            return@with mapOf(
                this.buttonLabel to buttonLabel,
                this.buttonName to buttonName,
                referrerName to referrer,
                this.screenName to screenName
            )
        }

    }
}
