/*
 * Turns a set of promotion query filters into a string-keyed map with a Gson round trip, so only
 * the non-null fields become entries, since Gson skips nulls by default.
 */
package com.dranero.android.pdp.datasource.promotions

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
        val json = gson.toJson(this)
        return gson.fromJson(json, object : TypeToken<Map<String, String>>() {}.type)
    }
}
