package com.dranero.account.payment.data.remote.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * How the bank's payment page is reached: by posting the tokens to htmlData.url (HTML_DATA) and
 * which result URLs end the payment.
 */
@Parcelize
data class ExternalPaymentParameters(
    val transactionId: String,
    val successUrl: String,
    val failureUrl: String,
    val method: Method,
    val htmlData: HtmlData,
    val request: PaymentPageRequest
) : Parcelable

@Parcelize
data class HtmlData(
    val url: String,
    val tokens: List<PaymentToken>
) : Parcelable

@Parcelize
data class PaymentPageRequest(
    val url: String
) : Parcelable

/** One form field sent to the bank's page. */
@Parcelize
data class PaymentToken(
    val name: String,
    val value: String
) : Parcelable

enum class Method {
    HTML_DATA,
    REDIRECT
}

/**
 * Outcome of an external payment: status 1 success; 2 and 3 are failures (cancelled, page or
 * bank error). start and end are the request's times in milliseconds.
 */
@Parcelize
data class ExternalPaymentResult(
    val txId: String,
    val url: String,
    val status: Int,
    val start: Long,
    val end: Long
) : Parcelable
