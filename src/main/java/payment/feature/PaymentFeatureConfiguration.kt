/*
 * Groups the payment feature's settings into one immutable value: base URL and OkHttp
 * interceptors, account and locale data, endpoint paths, optional trackers, an invoice action
 * listener, filter lists and optional instant payment settings. As a data class it gets value
 * equality and copy, so a changed setting is made with copy rather than by mutation.
 */
package payment.feature

import app.payment.listener.PaymentActionListener
import app.payment.view.PaymentView
import app.pix.analytics.PaymentTracker
import com.dranero.account.instantpayment.core.InstantPaymentConfiguration
import com.dranero.account.instantpayment.core.InstantPaymentEndpoints
import com.dranero.account.payment.domain.model.PaymentFlowEnum
import okhttp3.Interceptor
import java.net.URL
import java.util.Locale

/**
 * Nullable fields such as the flow type, trackers, support phone and instant payment parts may be
 * absent; every other field must be supplied at construction.
 */
data class PaymentFeatureConfiguration(
    val baseURL: URL,
    val httpInterceptors: Set<Interceptor>,
    val networkInterceptors: Set<Interceptor>,
    val enabled: Boolean,
    val unpaidFlowType: PaymentFlowEnum?,
    val tracker: PaymentView?,
    val pixTracker: PaymentTracker?,
    val accountId: String,
    val accountName: String,
    val locale: Locale,
    val unpaidEndpoints: PaymentFeatureEndpoints,
    val clientIdAndSecretMap: Map<String, String>,
    val supportPhone: String?,
    val paymentInvoiceEvents: PaymentActionListener,
    val onlinePaymentEnabled: Boolean,
    val dueDateEnabled: Boolean,
    val unpaidFilter: List<String>,
    val paidFilter: List<String>,
    val datePattern: String,
    val instantPaymentEndpoints: InstantPaymentEndpoints?,
    val instantPaymentConfiguration: InstantPaymentConfiguration?,
    val instantPaymentEnabled: Boolean?,
    val deliveryCenterId: String
)
