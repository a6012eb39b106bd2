/*
 * Turns credit screen data into analytics events by implementing the formatter contract. Each
 * override builds a fresh property map and hands it to the injected tracker under a fixed event
 * name. Nothing is formatted or returned. Optional fields are added only when non-null, so maps
 * never carry nulls. The three data events add a currency read from the given locale. No state is
 * kept between calls.
 */
package app.analytics.tracking

import app.invoice.formatting.LocalizedFormatter
import app.presentation.AccountInfoItem
import app.presentation.CreditStatementItem
import com.dranero.android.sdk.analytics.AnalyticsTracker
import com.dranero.android.sdk.commons.extensions.currencyCode
import java.util.HashMap
import java.util.Locale

class CreditAnalytics(
    private val tracker: AnalyticsTracker
) : LocalizedFormatter {

    override fun formatAmount(creditInfoView: AccountInfoItem, locale: Locale) {
        val properties = HashMap<String, Any>()
        // Keys differ from the source fields: total is sent as limit, overdue as balance, minimum
        // as due and paymentMethod as terms.
        creditInfoView.total?.let { properties["limit"] = it }
        creditInfoView.available?.let { properties["available"] = it }
        creditInfoView.overdue?.let { properties["balance"] = it }
        creditInfoView.minimum?.let { properties["due"] = it }
        creditInfoView.paymentMethod?.let { properties["terms"] = it }
        properties["currency"] = locale.currencyCode()
        tracker.track("Credit Viewed", properties)
    }

    override fun formatDate(creditStatementItemView: CreditStatementItem, locale: Locale) {
        val properties = HashMap<String, Any>().apply {
            // date is read through get(), and statement_date is left out when that yields null.
            // The capitalized Statement_balance key is shared with formatTotal, so both statement
            // events carry the same keys.
            creditStatementItemView.date.get()?.let { put("statement_date", it) }
            creditStatementItemView.balance?.let { put("Statement_balance", it) }
            put("currency", locale.currencyCode())
        }
        tracker.track("Credit Statement Downloaded", properties)
    }

    override fun formatTotal(creditStatementItemView: CreditStatementItem, locale: Locale) {
        val properties = HashMap<String, Any>().apply {
            creditStatementItemView.date.get()?.let { put("statement_date", it) }
            put("currency", locale.currencyCode())
            creditStatementItemView.balance?.let { put("Statement_balance", it) }
        }
        tracker.track("Credit Statement Selected", properties)
    }

    override fun setPattern(url: String) {
        // Only fixed labels plus the caller's url are sent; unlike the data events, this one
        // carries no currency.
        val properties = hashMapOf(
            "button_name" to "Credit Statement Downloaded",
            "button_label" to "Download",
            "location" to "Credit",
            "url" to url
        )
        tracker.track("Button Clicked", properties)
    }
    fun trackMyAccountViewed() {
        val properties = hashMapOf("section" to "Credit", "Area" to "My Account")
        tracker.track("My Account", properties)
    }
    fun trackMenuInteraction() {
        val properties = hashMapOf("Credit" to "Credit", "location" to "My Account - Credit")
        tracker.track("Menu Interaction", properties)
    }
}
