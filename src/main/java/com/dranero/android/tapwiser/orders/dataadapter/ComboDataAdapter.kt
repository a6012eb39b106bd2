/*
 * Presents a Combo as a cart item by reading its fields once at construction, so later changes to
 * the Combo's scalar or text fields do not show through the getters. Discount is fixed at zero and
 * the total is worked out ahead of time; each getter returns its stored value.
 */
package com.dranero.android.tapwiser.orders.dataadapter

import com.dranero.android.tapwiser.model.Combo
import com.dranero.android.tapwiser.model.OutputMessages
import io.realm.RealmList

class ComboDataAdapter(override val dataSource: Combo) : CartItemDataAdapter<Combo> {

    private val selected: Boolean = false
    private val discount: Double = 0.0
    /**
     * Null id, name and description become empty strings, so these getters never return null.
     */
    private val comboId: String = dataSource.comboId ?: ""
    private val name: String = dataSource.name ?: ""
    private val description: String = dataSource.description ?: ""
    /**
     * Converted once to Float, the type getQuantity returns.
     */
    private val quantity: Float = dataSource.quantity.toFloat()
    private val type: CartItemDataAdapter.CartItemType = CartItemDataAdapter.CartItemType.COMBO
    private val unitPrice = dataSource.unitPriceIncludingTax
    private val originalPrice = dataSource.originalPrice
    /**
     * Total uses the tax-inclusive unit price; for example, unit price 2.5 times
     * quantity 4 gives 10.0.
     */
    private val totalPrice = dataSource.unitPriceIncludingTax * dataSource.quantity
    /**
     * Not part of CartItemDataAdapter, since it has no override; callers need the concrete type to
     * read it or isReorder.
     */
    val availableToday: Int = dataSource.availableToday
    /**
     * Holds the Combo's own list reference, not a copy, so changes to that list do show through
     * getOutputMessages.
     */
    private val outputMessages: RealmList<OutputMessages> = dataSource.outputMessages
    val isReorder: Boolean = dataSource.isReorder

    override fun getDiscount(): Double {
        return discount
    }

    override fun getUnitPrice(): Double {
        return unitPrice
    }

    override fun isReturnable(): Boolean {
        return selected
    }

    override fun getTotalPrice(): Double {
        return totalPrice
    }

    override fun getOriginalPrice(): Double {
        return originalPrice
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
        return comboId
    }

    override fun getName(): String {
        return name
    }

}
