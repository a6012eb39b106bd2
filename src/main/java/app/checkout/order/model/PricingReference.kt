/*
 * Holds nullable id, type and externalId strings read from JSON; having no public getters, they
 * surface outside only through equals, hashCode and toString.
 */
package app.checkout.order.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PricingReference(
    @Expose @SerializedName("id")private val _id: String?,
    @Expose @SerializedName("type")private val _type: String?,
    @Expose @SerializedName("externalId") private val _externalId: String?
) {
    override fun toString(): String = "OrderPricing( _id=$_id, _type=$_type, _externalId=$_externalId)"
}
