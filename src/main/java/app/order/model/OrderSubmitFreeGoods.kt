/*
 * One chosen free good in the order submit body, tying a count of a free good to its deal and
 * pricing reason.
 */
package app.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class OrderSubmitFreeGoods(
    @SerializedName("pricingReason") @Expose val pricingReason: String,
    @SerializedName("freeGoodCount") @Expose val freeGoodCount: Int,
    @SerializedName("freeGoodID") @Expose val freeGoodID: String,
    @SerializedName("dealId") @Expose val dealId: String
)
