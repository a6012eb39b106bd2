/*
 * Describes one free-good deal: its reason, quantity cap, expiry string and offered FreeGoodItem2
 * list, with FreeGoodsType deciding whether it is required.
 */
package com.dranero.android.dataprovider.orchestrator.entities

data class FreeGood2(
    val dealId: String,
    val pricingReason: String,
    val maxQuantity: Double,
    val items: List<FreeGoodItem2>,
    val expirationDate: String,
    val type: FreeGoodsType
) {
    override fun toString(): String =
        "FreeGood(dealId=$dealId, pricingReason=$pricingReason, maxQuantity=$maxQuantity, items=$items, " +
            "expirationDate=$expirationDate, type=$type)"
}
