/*
 * Builds request query parameters.
 */
package app.payment.format

import com.dranero.account.payment.data.remote.model.PaymentRequest

/**
 * For example, accountId 12 and invoiceId 34 give metadata "accountId:12,invoiceId:34", alongside
 * purpose.value.
 */
fun PaymentRequest.getRequestParameters(): HashMap<String, String> {
    return hashMapOf(
        "metadata" to listOf(
            "accountId:$accountId",
            "invoiceId:$invoiceId"
        ).joinToString(separator = ","),
        "purpose" to purpose.value
    )
}
