/*
 * Fixed names for performance traces: an app name plus four trace identifiers.
 */
package com.dranero.android.beerrecommender.model

internal object PerformanceTraceConstants {
    internal const val APP_NAME = "b2b-dr-mobile-android-local"
    internal const val ALSO_PURCHASED_PDP = "AlsoPurchasedPDP"
    internal const val CROSS_SELL = "CrossSell"
    internal const val FORGOTTEN = "Forgotten"
    internal const val QUICK = "Quick"
}
