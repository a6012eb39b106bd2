/*
 * Holds deep-link parameters read from an Android Bundle in an in-memory map keyed by Keys enum
 * name. loadFromBundle replaces the whole map, and readers then fetch or remove single entries.
 */
package com.dranero.android.rewards.core

import android.os.Bundle
import androidx.annotation.VisibleForTesting
import com.dranero.android.rewards.constants.DeepLinkConstants.Keys

object DeepLinkManager {
    private val parameters: MutableMap<String, String> by lazy { mutableMapOf() }

    fun loadFromBundle(bundle: Bundle?) {
        // The map is cleared first, so a null or empty bundle leaves no values from an earlier
        // link.
        parameters.clear()
        if (bundle?.isEmpty == false) {
            Keys.values().forEach { key ->
                val value = getValueByDeepLinkKey(bundle, key)
                value?.let { parameters[key.name] = it }
            }
        }
    }

    /*
    * Returns the first non-empty bundle value among the key's aliases
    */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getValueByDeepLinkKey(bundle: Bundle, key: Keys): String? {
        // For example, PAGE checks "page", then "section", then "tabName", and the first non-empty
        // value wins.
        key.key.forEach {
            val value = bundle.getString(it)
            if (!value.isNullOrEmpty()) return value
        }
        return null
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun getParameter(parameter: Keys) = run {
        parameters[parameter.name]
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun removeParameter(parameter: Keys) {
        // Removal lets a page be acted on once; later getParameter calls for that key return null
        // until the next load.
        parameters.remove(parameter.name)
    }
}
