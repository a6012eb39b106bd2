/*
 * Holds one priced line of an order as filled by Gson: ids, an item count, discount figures, unit
 * prices with and without tax, a cost, a nested Item and any output messages. Numeric getters
 * return 0 or 0.0 for missing keys and the message list defaults to empty, while getItem passes a
 * missing Item through as null. equals and hashCode cover all eleven stored fields, including
 * orderItemID and returnable.
 */
package app.checkout.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderItem2 {
    @SerializedName("itemID")
    @Expose
    private var itemID: String? = null
    fun getItemId() = itemID.orEmpty()

    @SerializedName("orderItemID")
    @Expose
    private var orderItemID: String? = null

    @SerializedName("itemCount")
    @Expose
    private var itemCount: Int? = null
    fun getItemCount() = itemCount ?: 0

    @SerializedName("discountPercentage")
    @Expose
    private var discountPercentage: Double? = null
    fun getDiscountPercentage() = discountPercentage ?: 0.0

    @SerializedName("discountAmount")
    @Expose
    private var discountAmount: Double? = null
    fun getDiscountAmount() = discountAmount ?: 0.0

    @SerializedName("unitPriceInclTax")
    @Expose
    private var unitPriceInclTax: Double? = null
    fun getUnitPriceInclTax() = unitPriceInclTax ?: 0.0

    @SerializedName("unitPrice")
    @Expose
    private var unitPrice: Double? = null
    fun getUnitPrice() = unitPrice ?: 0.0

    @SerializedName("returnable")
    @Expose
    private var returnable: Boolean? = null

    @SerializedName("cost")
    @Expose
    private var cost: Double? = null
    fun getCost() = cost ?: 0.0

    @SerializedName("item")
    @Expose
    private var item: Item? = null
    /**
     * Returns null when the item key is absent, unlike the defaulting getters around it.
     */
    fun getItem() = item

    @SerializedName("outputMessages")
    @Expose
    private var outputMessages: List<OutputMessage>? = null
    fun getOutputMessages(): List<OutputMessage> = outputMessages.orEmpty()

    override fun toString(): String {
        return "OrderItem(_item=$item, _orderItemId=$orderItemID, " +
            "_itemCount=$itemCount, _discountPercentage=$discountPercentage, " +
            "_unitPriceInclTax=$unitPriceInclTax,  " +
            "_unitPrice=$unitPrice, _cost=$cost, " +
            "_itemId=$itemID), _discountAmount=$discountAmount"
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            // item is compared through Item.equals and outputMessages element by element in order,
            // so a change in nested inventory data or in message order makes two lines unequal.
            other is OrderItem2
                    && itemID == other.itemID
                    && orderItemID == other.orderItemID
                    && itemCount == other.itemCount
                    && discountPercentage == other.discountPercentage
                    && discountAmount == other.discountAmount
                    && unitPriceInclTax == other.unitPriceInclTax
                    && unitPrice == other.unitPrice
                    && returnable == other.returnable
                    && cost == other.cost
                    && item == other.item
                    && outputMessages == other.outputMessages -> true
            else -> false
        }
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, with null
     * counting as 0. With only itemCount 2 set, the result is 2 times 31 to the eighth power,
     * which overflows Int and wraps.
     */
    override fun hashCode(): Int {
        var result = itemID.hashCode()
        result = 31 * result + orderItemID.hashCode()
        result = 31 * result + itemCount.hashCode()
        result = 31 * result + discountPercentage.hashCode()
        result = 31 * result + discountAmount.hashCode()
        result = 31 * result + unitPriceInclTax.hashCode()
        result = 31 * result + unitPrice.hashCode()
        result = 31 * result + returnable.hashCode()
        result = 31 * result + cost.hashCode()
        result = 31 * result + item.hashCode()
        result = 31 * result + outputMessages.hashCode()
        return result
    }
}
