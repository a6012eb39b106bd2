/*
 * Gson-filled inventory entry with a count and an item id, compared and hashed on both raw fields.
 */
package app.checkout.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Item {
    @SerializedName("inventoryCount")
    @Expose
    private var inventoryCount: Long? = null
    /**
     * Returns a Long, so a missing count reads as 0L rather than as an Int zero.
     */
    fun getInventoryCount() = inventoryCount ?: 0L

    @SerializedName("itemID")
    @Expose
    private var itemID: String? = null
    override fun toString(): String {
        return "Item(_inventoryCount=$inventoryCount, _itemID=$itemID)"
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is Item
                    && inventoryCount == other.inventoryCount
                    && itemID == other.itemID -> true
            else -> false
        }
    }

    /**
     * A null count or id contributes 0, so an entry with neither key hashes to 31*0+0=0.
     */
    override fun hashCode(): Int {
        var result = inventoryCount.hashCode()
        result = 31 * result + itemID.hashCode()
        return result
    }
}
