package com.dranero.android.deals.datasource.promotions

import com.google.gson.Gson

data class UnifiedPromotionsQuery(
    val projection: String?,
    val dealTypes: String?,
    val sku: String? = null,
    val generalId: String? = null,
    val page: Int? = null,
    val pageSize: Int? = null
) {
    fun toMap(): Map<String, String> {
        val gson = Gson()
        // Gson omits null properties by default, so only non-null fields become query parameters;
        // page and pageSize become decimal strings.
        return gson.fromJson<Map<String, String>>(gson.toJson(this), Map::class.java)
    }
}
