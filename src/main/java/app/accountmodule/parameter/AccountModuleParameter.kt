/*
 * Groups the account module's setup inputs into one immutable value: the parcelable features
 * state, nullable event listeners, two interceptor sets matching what createRetrofit takes, and
 * plain strings identifying the account.
 */
package app.accountmodule.parameter

import app.account.module.AccountModule
import app.account.module.AccountModuleFeaturesState
import okhttp3.Interceptor

data class AccountModuleParameter(
    val accountModuleFeaturesState: AccountModuleFeaturesState,
    val invoiceSelectionEvent: AccountModule.InvoiceEvents?,
    val bankPaymentEvent: AccountModule.PaymentListener?,
    val httpInterceptors: Set<Interceptor>,
    val networkInterceptors: Set<Interceptor>,
    val clientIdAndSecretMap: Map<String, String>,
    val accountId: String,
    val accountName: String,
    val supportPhone: String?,
    val accountInfoEvent: AccountModule.AccountInfoSupportListener?,
    val datePattern: String,
    val deliveryCenterId: String
)
