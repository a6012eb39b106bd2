package com.dranero.android.deals.datasource.promotions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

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
        // numbers are read back as their own text (page 1 gives "1").
        return gson.fromJson(gson.toJson(this), object : TypeToken<Map<String, String>>() {}.type)
    }
}
