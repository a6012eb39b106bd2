/*
 * Maps JSON keys to free-good kinds and tells whether a kind is required.
 */
package com.dranero.android.dataprovider.orchestrator.entities

enum class FreeGoodsType(private vararg val jsonKeys: String) {
    Optional("PARTIAL_FREE_GOOD"),
    Required("DEAL");

    val isRequired: Boolean
        get() = this == Required

    companion object {
        fun fromJsonKey(key: String): FreeGoodsType {
            values().forEach {
                if (key in it.jsonKeys) return it
            }
            // Any key not listed falls back to Required, so "OTHER" gives Required.
            return Required
        }
    }
}
