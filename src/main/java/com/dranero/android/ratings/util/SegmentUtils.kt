/*
 * Pairs the values of the selected options with the matching values from a reference option list,
 * matched by option key. When the configured language is English, both halves are simply the
 * selected values.
 */
package com.dranero.android.ratings.util

import com.dranero.android.ratings.data.local.RatingConfigData
import com.dranero.android.ratings.entities.Option
import java.util.Locale

object SegmentUtils {
    fun getLanguageValues(
        nativeOptions: List<Option>?,
        selectedOptions: List<Option>
    ): Pair<List<String>, List<String>> {
        val valuesInNative = arrayListOf<String>()
        selectedOptions.forEach {
            valuesInNative.add(it.optionValue)
        }

        val currentLanguage = RatingConfigData.ratingConfig.language
        val valueInUSLanguage = arrayListOf<String>()

        // Locale.US.language is "en", so any English configuration skips the key lookup.
        return if (currentLanguage == Locale.US.language) {
            Pair(valuesInNative, valuesInNative)
        } else {
            val nativeOptionsKey = arrayListOf<String>()
            selectedOptions.forEach {
                nativeOptionsKey.add(it.optionKey)
            }
            // A null nativeOptions gives an empty second list. A key with no match adds nothing,
            // and a duplicated key adds every match, so the two lists can differ in length.
            nativeOptions?.let { options ->
                nativeOptionsKey.forEach { nativeKey ->
                    options.filter {
                        it.optionKey == nativeKey
                    }.forEach {
                        valueInUSLanguage.add(it.optionValue)
                    }
                }
            }
            return Pair(valuesInNative, valueInUSLanguage)
        }
    }
}
