/*
 * Keeps the order history's settings in one shared object. The private constructor leaves the
 * companion's instance as the only FeatureFlags, so every reader works with the same values. All
 * fields are mutable vars that start empty, false or null, and they stay that way until assigned.
 * InterceptorFactory reads customerId and locale from this instance inside each intercepted call,
 * so a change applies from the next request on.
 */
package app.res.drawable.config

import app.lib.core.orderhistory.config.cancellation.CancellationListener
import app.lib.core.orderhistory.config.date.OrderDateFormats
import com.dranero.android.orderhistory.commons.favorite.FavoriteOrderListener
import com.dranero.android.orderhistory.event.EventTracker
import com.dranero.android.orderhistory.models.orderdetails.DeliveryInformation
import com.dranero.android.orderhistory.models.orderlist.Order
import com.dranero.android.sdk.commons.extensions.currencyFormattedWithDefaults
import okhttp3.Interceptor
import java.util.Locale

/**
 * The order history's configuration, which the app sets through OrderHistoryBuilder before it shows
 * the order history: endpoints, locale, the account and the app's listeners.
 */
class FeatureFlags private constructor() {

    /** Reorders the lines of an order: the products not delivered and the empties to return. */
    fun interface ReorderListener {
        /**
         * As a fun interface, it can be given as a Kotlin lambda.
         */
        fun onReorder(products: List<com.dranero.android.orderhistory.commons.reorder.Product>, emptiesReturnedQuantity: Int)
    }

    /**
     * Empty until the app assigns a value; the three endpoints below also start empty.
     */
    var baseUrl: String = ""
    var orderListEndpoint: String = ""
    var cancellationPostEndpoint: String = ""
    var cancellationReasonsEndpoint: String = ""
    var networkInterceptor: Interceptor? = null
    /**
     * Locale.getDefault() is read once, when the instance is built, so a later change to the
     * device default does not reach this field.
     */
    var locale: Locale = Locale.getDefault()
    var deliveryInformation: DeliveryInformation? = null
    var favoriteOrderListener: FavoriteOrderListener? = null
    /**
     * When null, the interceptor sends no custID header at all rather than an empty one.
     */
    var customerId: String? = null
    var dateFormats: OrderDateFormats? = null
    var rebrandingEnabled = false
    var detailedOrderStatusEnabled = false
    var orderClickListener: ((Order) -> Unit)? = null
    var cancellationListener: CancellationListener? = null
    var eventTracker: EventTracker? = null
    var reorderListener: ReorderListener? = null

    fun formatCurrency(value: Double?): String = locale.currencyFormattedWithDefaults(value)

    fun locale(): Locale = locale

    fun eventTracker(): EventTracker? = eventTracker

    fun cancellationListener(): CancellationListener? = cancellationListener

    fun favoriteOrderListener(): FavoriteOrderListener? = favoriteOrderListener

    fun reorderListener(): ReorderListener? = reorderListener

    companion object {
        @JvmStatic
        val instance = FeatureFlags()

        /**
         * Both read the instance at call time, so they return whatever was assigned last.
         */
        fun getBaseUrl(): String = instance.baseUrl

        fun getCustomInterceptor(): Interceptor? = instance.networkInterceptor
    }
}
