/*
 * Connects the cart layer's OrderSession to the truck order stored in the default Realm. Each
 * operation opens its own Realm instance through a DataSession and asks TruckOrderHandler for the
 * current order. It closes that instance in a finally block, so no Realm is held between calls.
 * summary turns the order's combos and product items into a Cart, submitOrder removes one entry,
 * updateOrder changes one entry's quantity, and clear resets the whole order. Combos are looked up
 * again by itemId and regular products by sku, so the OrderItem2 values built here carry the keys
 * those lookups use.
 */
package com.dranero.android.tapwiser.mytruck.core

import app.cart.entity.Cart
import app.cart.entity.OrderItem2
import app.order.session.OrderSession
import com.dranero.android.dataprovider.core.enum_.ProductType
import com.dranero.android.dataprovider.core.enum_.ProductUnit
import com.dranero.android.sdk.log.SDKLogs
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.common.ItemRepository
import com.dranero.android.tapwiser.handlers.TruckOrderHandler
import com.dranero.android.tapwiser.model.Combo
import com.dranero.android.tapwiser.model.OrderItem
import com.dranero.android.tapwiser.model.Product
import com.dranero.android.tapwiser.model.analytics.DealsAnalyticsUtil
import com.dranero.android.tapwiser.model.dao.ComboDAO
import com.dranero.android.tapwiser.model.dao.OrderItemDAO
import com.dranero.android.tapwiser.modelhelpers.OrderHelper
import com.dranero.android.tapwiser.userAnalytics.ecommerce.EcommerceHitFactory
import io.realm.Realm

/**
 * referrer is passed unchanged into every Cart that summary builds. truckDriver and orderHelper
 * are the only paths this class uses to reach the order.
 */
class LocalOrderProvider(
    private val truckDriver: TruckOrderHandler,
    private val orderHelper: OrderHelper,
    private val referrer: String
) : OrderSession {

    /**
     * A single repository instance serves the whole lifetime of the provider. It is handed to
     * orderHelper on every summary read.
     */
    private val orderItemLoader = ItemRepository()

    /**
     * Only order items and combos become cart items; any other Product yields null and is dropped
     * by summary's mapNotNull.
     */
    private fun Product.toCartItem(): OrderItem2? {
        return when (this) {
            is OrderItem -> orderItemToCartItem(this)
            is Combo -> comboToCartItem(this)
            else -> null
        }
    }

    /**
     * itemId and dealId both hold the comboId, and updateOrder and submitOrder use itemId to find
     * the combo again. No sku is set. The unit is POINTS only when isDT is true. A combo without a
     * daily limit gets a limit of 0.
     */
    private fun comboToCartItem(item: Combo): OrderItem2 {
        return OrderItem2(
            itemId = item.comboId.orEmpty(),
            cost = item.cost.toDouble(),
            quantity = item.itemCount.toInt(),
            productType = ProductType.COMBO,
            title = item.title.orEmpty(),
            limit = item.limit?.daily ?: 0,
            unit = if (item.isDT) ProductUnit.POINTS else ProductUnit.CURRENCY,
            priceWithDiscount = item.priceWithDiscount,
            price = item.unitPrice,
            points = item.points,
            originalPrice = item.totalBasedOnType,
            currency = EcommerceHitFactory.getCurrencyCode().orEmpty(),
            description = item.description.orEmpty(),
            dealId = item.comboId.orEmpty(),
            dealName = item.name.orEmpty(),
            imageUrl = item.image.orEmpty(),
            shortPackagingDescription = item.shortPackagingDescription.orEmpty(),
            brandCategoryName = DealsAnalyticsUtil.getComboCategoryForSegments(item.type).orEmpty(),
            recommendationId = item.recommendationId.orEmpty(),
            recommendationQuantity = item.recommendedQuantity,
            recommendationType = item.recommendationType.orEmpty(),
        )
    }

    /**
     * itemId holds orderItemID, while sku holds itemID, which is the key that submitOrder and
     * updateOrder pass to OrderItemDAO.find. When the catalog item is null, the entry is not
     * returnable, has a limit of 9999 and is unavailable. getPrice receives true only when
     * discountPercentage is above 0. For example, a percentage of 0 passes false.
     */
    private fun orderItemToCartItem(item: OrderItem): OrderItem2 {
        return OrderItem2(
            itemId = item.orderItemID.orEmpty(),
            sku = item.itemID.orEmpty(),
            cost = item.cost.toDouble(),
            quantity = item.itemCount.toInt(),
            discount = item.discountAmount,
            title = item.item?.name.orEmpty(),
            productType = ProductType.REGULAR,
            isReturnable = item.item?.isReturnableItem ?: false,
            limit = item.item?.maximumOrderLimit ?: 9999,
            discountPercentage = item.discountPercentage,
            unit = ProductUnit.CURRENCY,
            priceWithDiscount = item.getPrice(item.discountPercentage > 0),
            price = item.unitPrice.toDouble(),
            originalPrice = item.trueUnitPrice.toDouble(),
            available = item.item?.let { !it.isItemOutOfStock } ?: false,
            brandName = item.item?.brandName.orEmpty(),
            brandCategoryName = item.item?.brandCategoryName.orEmpty(),
            currency = EcommerceHitFactory.getCurrencyCode().orEmpty(),
            description = item.item?.discount?.description.orEmpty(),
            dealId = item.item?.discount?.discountID.orEmpty(),
            dealName = item.item?.discount?.name.orEmpty(),
            imageUrl = item.item?.imageURL.orEmpty(),
            shortPackagingDescription = item.item?.shortPackagingDescription.orEmpty(),
            recommendationId = item.recommendationId.orEmpty(),
            recommendationQuantity = item.recommendedQuantity,
            recommendationType = item.recommendationType.orEmpty(),
        )
    }

    override fun clear() {
        // The order is reset on a fresh instance, which is closed even if resetOrder throws.
        val dataSession = DataSession(Realm.getDefaultInstance())
        try {
            truckDriver.resetOrder(dataSession)
        } finally {
            dataSession.realm.close()
        }
    }

    override fun submitOrder(orderItem: OrderItem2) {
        val dataSession = DataSession(Realm.getDefaultInstance())
        try {
            // Detaching the entry from the order's list and deleting it from Realm share one
            // transaction, so both are committed together. If no entry matches, nothing is
            // removed, but the commit, the cost update and the badge update still run.
            dataSession.beginTransaction()
            // Only COMBO goes to the combo lookup here. Every other type, including any type that
            // is not REGULAR, is looked up as a regular item by sku.
            if (orderItem.productType == ProductType.COMBO) {
                val comboItem = ComboDAO.find(dataSession, orderItem.itemId)
                if (comboItem != null) {
                    truckDriver.getCurrentOrder(dataSession).pricing.orderCombos.remove(comboItem)
                    comboItem.deleteFromRealm()
                }
            } else {
                val item = OrderItemDAO.find(dataSession, orderItem.sku)
                if (item != null) {
                    truckDriver.getCurrentOrder(dataSession).pricing.orderItems.remove(item)
                    item.deleteFromRealm()
                }
            }
            dataSession.commitTransaction()
            // The cost and badge updates run after the commit, so they see the order without the
            // removed entry.
            truckDriver.updateOrderCost(dataSession)
            truckDriver.sendTruckBadgeUpdate()
        } catch (e: Exception) {
            // Each failure is logged under the class tag and then rethrown, so callers receive the
            // original exception.
            SDKLogs.error(logTag, e)
            throw e
        } finally {
            dataSession.realm.close()
        }
    }

    override val summary: Cart
        get() {
            val realm = Realm.getDefaultInstance()
            val dataSession = DataSession(realm)
            try {
                val order = truckDriver.getCurrentOrder(dataSession)
                val combosOrderItems = order.pricing.orderCombos
                val productOrderItems = orderHelper.getProductOrderItems(order, dataSession, orderItemLoader)
                // Combos come first, then products, and the summary keeps that order in the cart.
                val allItems = combosOrderItems + productOrderItems
                // The Cart is fully built before the finally block closes the realm, so all reads
                // of Realm objects happen while the instance is open.
                return Cart(
                    id = order.orderID.orEmpty(),
                    truckUUID = order.truckUUID.orEmpty(),
                    items = allItems.mapNotNull {
                        it.toCartItem()
                    },
                    currency = EcommerceHitFactory.getCurrencyCode().orEmpty(),
                    referrer = referrer,
                )
            } catch (e: Exception) {
                SDKLogs.error(logTag, e)
                throw e
            } finally {
                dataSession.realm.close()
            }
        }

    override fun updateOrder(orderItem: OrderItem2) {
        val dataSession = DataSession(Realm.getDefaultInstance())
        try {
            dataSession.beginTransaction()
            // Only REGULAR takes the sku path. Any other type, including COMBO, goes to the combo
            // lookup by itemId. Because submitOrder checks for COMBO instead, a type that is
            // neither value is handled as a regular item there but as a combo here.
            if (orderItem.productType == ProductType.REGULAR) {
                val item = OrderItemDAO.find(dataSession, orderItem.sku)
                if (item != null) {
                    // itemCount is a Float, so a quantity of 3 is stored as 3.0.
                    item.itemCount = orderItem.quantity.toFloat()
                    with(truckDriver.getCurrentOrder(dataSession)) {
                        // Setting the item back at its own index writes the changed entry into the
                        // order's pricing list inside the open transaction.
                        val index = pricing.orderItems.indexOf(item)
                        pricing.orderItems.set(index, item)
                    }
                    // copyToRealmOrUpdate runs before the commit, so the new count is saved
                    // together with the list change.
                    dataSession.copyToRealmOrUpdate(item)
                }
            } else {
                val combo = ComboDAO.find(dataSession, orderItem.itemId)
                if (combo != null) {
                    // qty and quantity both receive the requested quantity, which keeps the two
                    // combo fields equal after an update.
                    combo.qty = orderItem.quantity
                    combo.quantity = orderItem.quantity
                    with(truckDriver.getCurrentOrder(dataSession)) {
                        val index = pricing.orderCombos.indexOf(combo)
                        pricing.orderCombos.set(index, combo)
                    }
                    dataSession.copyToRealmOrUpdate(combo)
                }
            }
            dataSession.commitTransaction()
        } catch (e: Exception) {
            SDKLogs.error(logTag, e)
            throw e
        } finally {
            // After a successful commit this cancel runs on a session with no open transaction;
            // the Realm instance opened above is closed afterwards in every case.
            try {
                dataSession.cancelTransaction()
            } finally {
                dataSession.realm.close()
            }
        }
    }

    companion object {
        /**
         * simpleName yields "LocalOrderProvider", the single tag shared by every error log in this
         * class.
         */
        private val logTag = LocalOrderProvider::class.java.simpleName
    }
}
