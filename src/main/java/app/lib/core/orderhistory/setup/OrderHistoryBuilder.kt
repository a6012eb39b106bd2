/*
 * Every setter writes straight into the FeatureFlags object it was given and returns the builder,
 * so calls chain in any order. A later call to the same setter replaces the earlier value.
 * OrderHistoryModule hands every builder FeatureFlags.instance, so all builders write the same
 * object.
 */
package app.lib.core.orderhistory.setup

import app.lib.core.orderhistory.config.cancellation.CancellationListener
import app.lib.core.orderhistory.config.date.OrderDateFormats
import app.res.drawable.config.FeatureFlags
import com.dranero.android.orderhistory.commons.favorite.FavoriteOrderListener
import com.dranero.android.orderhistory.models.orderdetails.DeliveryInformation
import com.dranero.android.orderhistory.models.orderlist.Order
import okhttp3.Interceptor
import java.util.Locale

/**
 * Sets up the order history; each setter takes effect at once (the app calls no build step).
 */
class OrderHistoryBuilder internal constructor(private val flags: FeatureFlags) {

    fun setEndpoints(baseUrl: String, orderList: String) = apply {
        flags.baseUrl = baseUrl
        flags.orderListEndpoint = orderList
    }

    fun setCancellationPostEndpoint(endpoint: String) = apply { flags.cancellationPostEndpoint = endpoint }

    fun setCancellationReasonsEndpoint(endpoint: String) = apply { flags.cancellationReasonsEndpoint = endpoint }

    /**
     * The four nullable setters (interceptor, favorite listener, customer id, cancellation
     * listener) accept null, which replaces any value set before.
     */
    fun setNetworkInterceptor(interceptor: Interceptor?) = apply { flags.networkInterceptor = interceptor }

    fun setLocale(locale: Locale) = apply { flags.locale = locale }

    fun setDeliveryInformation(deliveryInformation: DeliveryInformation) = apply { flags.deliveryInformation = deliveryInformation }

    fun setFavoriteOrderContract(listener: FavoriteOrderListener?) = apply { flags.favoriteOrderListener = listener }

    fun setCustomerId(customerId: String?) = apply { flags.customerId = customerId }

    fun setDateFormats(dateFormats: OrderDateFormats) = apply { flags.dateFormats = dateFormats }

    fun setRebrandingEnabled(enabled: Boolean) = apply { flags.rebrandingEnabled = enabled }

    fun setDetailedOrderStatusEnabled(enabled: Boolean) = apply { flags.detailedOrderStatusEnabled = enabled }

    /**
     * The flags hold a lambda rather than the interface; the lambda keeps the listener and calls
     * it with each clicked order.
     */
    fun setOrderClickListener(listener: OrderClickListener) = apply { flags.orderClickListener = { listener.onOrderClicked(it) } }

    fun setCancellationListener(listener: CancellationListener?) = apply { flags.cancellationListener = listener }

    /** Opens an order of the list. */
    fun interface OrderClickListener {
        /**
         * As a fun interface, it can be passed as a Kotlin lambda as well as a Java one.
         */
        fun onOrderClicked(order: Order)
    }
}
