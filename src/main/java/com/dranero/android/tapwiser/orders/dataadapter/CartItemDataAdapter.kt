package com.dranero.android.tapwiser.orders.dataadapter

import com.dranero.android.tapwiser.model.OutputMessages
import io.realm.RealmList

/**
 * One truck line as the truck's rows show it, whatever it stands for (an order item or a combo).
 */
interface CartItemDataAdapter<T> {

    val dataSource: T

    fun getDiscount(): Double

    fun getUnitPrice(): Double

    fun getTotalPrice(): Double

    fun getOriginalPrice(): Double

    fun getQuantity(): Float

    fun getOutputMessages(): RealmList<OutputMessages>

    fun getDescription(): String

    fun getId(): String

    fun getName(): String

    fun isReturnable(): Boolean

    /** The row's status icon marks a returnable line. */
    fun isStatusVisible(): Boolean = isReturnable()

    enum class CartItemType {
        ITEM,
        COMBO
    }
}
