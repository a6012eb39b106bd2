/*
 * Maps build-type names to build objects and SDK keys, pulls parts out of description text around
 * its first <link> tag, and formats timestamps for display. The two name lookups use the same five
 * names but differ on unknown input. updatedDateFormat parses with DATE_FORMAT, compares days with
 * DATE_COMPARE and renders with the UPDATED_ patterns.
 */
package com.dranero.android.beerrecommender.extensions

import android.content.Context
import com.dranero.android.beerrecommender.R
import com.dranero.android.beerrecommender.core.BuildType
import com.dranero.android.beerrecommender.core.Configuration
import com.dranero.android.beerrecommender.core.Debug
import com.dranero.android.beerrecommender.core.Qa
import com.dranero.android.beerrecommender.core.Release
import com.dranero.android.beerrecommender.core.Sit
import com.dranero.android.beerrecommender.core.Uat
import com.dranero.android.beerrecommender.utils.RecommenderLog
import com.dranero.android.sdk.commons.extensions.formatDate
import com.dranero.android.sdk.commons.extensions.formatDateWithDefaultLocale
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

internal const val DATE_COMPARE = "yyyy-MM-dd"

/**
 * Expected input pattern for updatedDateFormat, with milliseconds and a numeric zone offset such
 * as +0000.
 */
internal const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"

internal const val KEY_OPTIMIZELY_DEV = "YOUR_OPTIMIZELY_DEV_SDK_KEY"

internal const val KEY_OPTIMIZELY_PROD = "YOUR_OPTIMIZELY_PROD_SDK_KEY"

internal const val KEY_OPTIMIZELY_QA = "YOUR_OPTIMIZELY_QA_SDK_KEY"

internal const val KEY_OPTIMIZELY_SIT = "YOUR_OPTIMIZELY_SIT_SDK_KEY"

internal const val KEY_OPTIMIZELY_UAT = "YOUR_OPTIMIZELY_UAT_SDK_KEY"

internal const val UPDATED_DATE_FORMAT = "dd/MM, HH:mm"

internal const val UPDATED_HOUR_FORMAT = "HH:mm"

/**
 * Case-sensitive match; any other string falls back to Debug.
 */
internal fun String.convertToTypeObject(): BuildType {

    return when (this) {
        Debug.name -> Debug
        Qa.name -> Qa
        Sit.name -> Sit
        Uat.name -> Uat
        Release.name -> Release
        else -> Debug
    }
}

/**
 * Ignores the receiver; joins the current Timestamp text and a random UUID with an underscore.
 */
internal fun String.generateProductLinkId(): String {
    return "${Timestamp(System.currentTimeMillis())}_${UUID.randomUUID()}"
}

internal fun String.getAddAllTextFromDescription(): String {
    // Non-greedy and DOTALL, so it takes the first link pair even across line breaks; the content
    // is trimmed, or an empty string comes back when no pair matches.
    val matcher = Pattern.compile("<link>(.+?)</link>", Pattern.DOTALL).matcher(this)
    if (matcher.find()) {
        matcher.group(1)?.let {
            return it.trim()
        }
    }
    return ""
}

/**
 * Unknown names yield an empty string, not the Debug key.
 */
internal fun String.getOptimizelyKey(): String {
    return when (this) {
        Debug.name -> KEY_OPTIMIZELY_DEV
        Qa.name -> KEY_OPTIMIZELY_QA
        Sit.name -> KEY_OPTIMIZELY_SIT
        Uat.name -> KEY_OPTIMIZELY_UAT
        Release.name -> KEY_OPTIMIZELY_PROD
        else -> ""
    }
}

internal fun String.getSubTitleFromDescription(): String {
    // Text before the first <link>, or the whole string when the tag is absent.
    return this.split("<link>")[0]
}

internal fun String.hasValidLanguage(): Boolean {
    // Case-insensitive, so both "en" and "EN" pass whatever the configured locale is.
    return equals(Configuration.instance.locale.language, true) || equals("EN", true)
}

internal fun String.updatedDateFormat(context: Context, locale: Locale): String {
    return try {
        val format = SimpleDateFormat(DATE_FORMAT, locale).parse(this)

        val updatedCompareDateFormat = format.formatDate(
            format = DATE_COMPARE,
            locale = locale
        )
        val nowDateCompare = Date().formatDateWithDefaultLocale(DATE_COMPARE)

        // A same-day timestamp shows only its hour inside the today string; other days show
        // day/month and time.
        if (nowDateCompare == updatedCompareDateFormat) {
            context.getString(R.string.beer_recommender_quick_order_card_last_update_today)
                .format(format.formatDateWithDefaultLocale(UPDATED_HOUR_FORMAT))
        } else {
            format.formatDate(
                format = UPDATED_DATE_FORMAT,
                locale = locale
            )
        }
    } catch (e: Exception) {
        // Any parse or format failure is logged and yields an empty string.
        RecommenderLog.error("String.updatedDateFormat - ${e.message}")
        ""
    }
}
