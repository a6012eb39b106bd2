/*
 * Holds one free-goods offer as filled by Gson: its pricing reason and reference detail, a deal
 * id, a maximum quantity, the eligible SKU strings, a type key and an expiration date string. Most
 * getters turn nulls into empty strings, 0.0 or an empty list. The type getter instead passes the
 * raw key, or an empty string when it is absent, to FreeGoodsType.fromJsonKey on each call. equals
 * and hashCode use the stored fields, including the raw type string rather than the converted
 * type.
 */
package app.checkout.order.model

import com.dranero.android.dataprovider.orchestrator.entities.FreeGoodsType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FreeGoodsSelection {

    @SerializedName("pricingReasonDetail")
    @Expose
    private var pricingReasonDetail: PricingReference? = null
    /**
     * Unlike the other getters, this one keeps null, so callers must handle a missing
     * pricingReasonDetail themselves.
     */
    fun getPricingReasonDetail() = pricingReasonDetail

    @SerializedName("pricingReason")
    @Expose
    private var pricingReason: String? = null
    fun getPricingReason() = pricingReason.orEmpty()

    @SerializedName("dealId")
    @Expose
    private var dealId: String? = null
    fun getDealId() = dealId.orEmpty()

    @SerializedName("maxQuantity")
    @Expose
    private var maxQuantity: Double? = null
    fun getMaxQuantity() = maxQuantity ?: 0.0

    @SerializedName("skus")
    @Expose
    private var skus: List<String>? = null
    fun getSkus() = skus ?: listOf()

    @SerializedName("type")
    @Expose
    private var type: String? = null
    /**
     * The conversion runs on every call rather than at parse time, so its result depends only on
     * the stored key string.
     */
    fun getType() = FreeGoodsType.fromJsonKey(type.orEmpty())

    @SerializedName("expirationDate")
    @Expose
    private var expirationDate: String? = null
    fun getExpirationDate() = expirationDate.orEmpty()

    override fun toString(): String {
        return "FreeGoodsSelection(_pricingReasonDetail=$pricingReasonDetail, " +
            "_pricingReason=$pricingReason, _dealId=$dealId, " +
            "_maxQuantity=$maxQuantity, _skus=$skus, " +
            "_type=$type) _expirationDate=$expirationDate)"
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is FreeGoodsSelection && pricingReasonDetail == other.pricingReasonDetail
                    && pricingReason == other.pricingReason
                    && dealId == other.dealId
                    && maxQuantity == other.maxQuantity
                    && skus == other.skus
                    && type == other.type
                    && expirationDate == other.expirationDate -> true
            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = pricingReasonDetail.hashCode()
        result = 31 * result + pricingReason.hashCode()
        result = 31 * result + dealId.hashCode()
        result = 31 * result + maxQuantity.hashCode()
        result = 31 * result + skus.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + expirationDate.hashCode()
        return result
    }
}
