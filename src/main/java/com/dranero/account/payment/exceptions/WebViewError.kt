package com.dranero.account.payment.exceptions

import com.dranero.account.payment.data.remote.model.ExternalPaymentResult
import java.util.Calendar

/**
 * A failed external payment; result carries the error code as its status.
 */
class WebViewError(val result: ExternalPaymentResult) : Exception("External payment failed with code ${result.status}") {
    companion object {
        fun create(transactionId: String, start: Long, code: Int, data: String): WebViewError =
            WebViewError(ExternalPaymentResult(transactionId, data, code, start, Calendar.getInstance().timeInMillis))
    }
}
