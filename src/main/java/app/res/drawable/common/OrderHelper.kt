package app.res.drawable.common

import com.dranero.android.orderhistory.enums.OrderStatus
import com.dranero.android.orderhistory.models.api.ItemResponse
import com.dranero.android.orderhistory.models.orderlist.Order
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The order history's display rules for orders and their lines.
 */
object OrderHelper {

    @JvmStatic
    fun isValidItemCount(itemCount: Int?): Boolean = itemCount != null && itemCount > 0

    @JvmStatic
    fun isValidUnitCount(unitCount: Int?): Boolean = unitCount != null && unitCount > 0

    /** A missing tax is none. */
    @JvmStatic
    fun taxValue(tax: Double?): Double = tax ?: 0.0

    /** Discounts are shown as a positive amount, whatever sign the API gives them. */
    @JvmStatic
    fun discountValue(discount: Double?): Double = abs(discount ?: 0.0)

    /** The ERP's order number, when the order has one, is the one to quote when calling. */
    @JvmStatic
    fun useEndCallNumber(order: Order): Boolean = !order.erpOrderNumber.isNullOrBlank()

    @JvmStatic
    fun hasDiscountPercentage(discountPercentage: Double?): Boolean = (discountPercentage ?: 0.0) > 0.0

    @JvmStatic
    fun formatDiscountPercentage(discountPercentage: Double?): String =
        if (hasDiscountPercentage(discountPercentage)) "${discountPercentage!!.roundToInt()}%" else ""

    @JvmStatic
    fun itemName(item: ItemResponse): String = item.name?.takeIf { it.isNotBlank() } ?: item.sku

    /** The line cost less than its list price: by a discount, or as a free good. */
    @JvmStatic
    fun hasPriceBreakDown(item: ItemResponse): Boolean =
        item.freeGood || discountValue(item.discount) > 0.0 || (item.originalPrice != null && item.originalPrice != item.price)

    @JvmStatic
    fun hasPriceDetails(item: ItemResponse): Boolean = hasPriceBreakDown(item) || taxValue(item.tax) > 0.0

    @JvmStatic
    fun hasPriceBreakDownTitle(item: ItemResponse): Boolean = hasPriceBreakDown(item)

    @JvmStatic
    fun isPriceBreakDownTitleFreeGood(item: ItemResponse): Boolean = item.freeGood

    /** A product sold as a pack of several items. */
    @JvmStatic
    fun isBundleProduct(item: ItemResponse): Boolean = (item.packages?.itemCount ?: 0) > 1

    /** Orders that the distributor has not yet started to deliver can be cancelled. */
    @JvmStatic
    fun isCancellableStatus(status: String): Boolean =
        status in setOf(OrderStatus.PENDING.name, OrderStatus.PLACED.name, OrderStatus.CONFIRMED.name, OrderStatus.MODIFIED.name)
}
