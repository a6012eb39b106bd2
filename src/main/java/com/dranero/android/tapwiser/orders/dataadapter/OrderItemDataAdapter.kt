/*
 * Presents an OrderItem as a cart item, reading most values once at construction. The unit price
 * comes from getPrice with the withTax flag, the original price depends on a TruckConfigs switch,
 * and the total is the item's cost. Returnability is judged by a check the caller supplies, run on
 * the linked Item, which a second lambda recovers when it is missing.
 */
package com.dranero.android.tapwiser.orders.dataadapter

import com.dranero.android.tapwiser.firebase.remoteconfig.shopping.TruckConfigs
import com.dranero.android.tapwiser.model.Item
import com.dranero.android.tapwiser.model.OrderItem
import com.dranero.android.tapwiser.model.OutputMessages
import io.realm.RealmList

class OrderItemDataAdapter(override val dataSource: OrderItem,
                           private val withTax: Boolean,
                           private val itemRecoverLambda: (OrderItem) -> Item?,
                           private val returnableValidatorLambda: (Item?) -> Boolean) : CartItemDataAdapter<OrderItem> {

    /**
     * Mutable so isReturnable can store an Item obtained from itemRecoverLambda.
     */
    private var item: Item? = dataSource.item
    private val itemId: String = dataSource.itemID ?: ""
    private val name: String = dataSource.name ?: ""
    private val description: String = dataSource.description ?: ""
    private var quantity: Float = dataSource.itemCount
    private val type = CartItemDataAdapter.CartItemType.COMBO
    private val price = dataSource.getPrice(withTax)
    /**
     * The switch is read only when the adapter is built; with it on, getOriginalPrice returns the
     * unit price instead of the original price.
     */
    private val displayPrice = if (TruckConfigs.isPriceRuleForItemsEnabled()) dataSource.unitPrice else dataSource.originalPrice
    private val cost = dataSource.cost
    private val outputMessages: RealmList<OutputMessages> = dataSource.outputMessages
    private val discountPercentage = dataSource.discountPercentage

    override fun getDiscount(): Double {
        return discountPercentage
    }

    override fun getUnitPrice(): Double {
        return price
    }

    override fun getTotalPrice(): Double {
        return cost.toDouble()
    }

    override fun getOriginalPrice(): Double {
        return displayPrice.toDouble()
    }

    override fun getQuantity(): Float {
        return quantity
    }

    override fun getOutputMessages(): RealmList<OutputMessages> {
        return outputMessages
    }

    override fun getDescription(): String {
        return description
    }

    override fun getId(): String {
        return itemId
    }

    override fun getName(): String {
        return name
    }

    // Recovers the item once if it is missing and caches it for later checks
    override fun isReturnable(): Boolean {
        return item?.let {
            returnableValidatorLambda.invoke(it)
        }
                ?: itemRecoverLambda.invoke(dataSource).let {
                    item = it
                    returnableValidatorLambda.invoke(it)
                }
    }
}
