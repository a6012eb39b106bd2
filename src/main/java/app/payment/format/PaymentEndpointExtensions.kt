/*
 * Reads payment settings from PaymentFeatureConfiguration.
 */
package app.payment.format

import com.dranero.account.payment.domain.model.PaymentFlowEnum
import payment.feature.PaymentFeatureConfiguration

/**
 * Returns an empty string when there are no instant-payment endpoints or no generatePixCode value.
 */
fun PaymentFeatureConfiguration.isEndpointPix(): String = instantPaymentEndpoints?.generatePixCode ?: ""

/**
 * True only when the feature is enabled and its flow type equals flowType.
 */
fun PaymentFeatureConfiguration.isFlowEnabled(flowType: PaymentFlowEnum): Boolean {
    return this.unpaidFlowType == flowType && this.enabled
}

/**
 * True only when enabled and no flow type is set.
 */
fun PaymentFeatureConfiguration.onlyEnabled(): Boolean {
    return unpaidFlowType == null && enabled
}
