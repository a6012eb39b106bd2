package com.dranero.android.tapwiser.app.sharedPreferences

/**
 * The shared preferences file of per-account values that other helpers keep under computed keys
 * (fetch timestamps, suggested-order flags); cleared with the account's preferences.
 */
object SharedPrefsStore : BasePrefsHelper() {

    /** This object, under the name that Java callers reach it by. */
    @JvmField
    val instance = this

    override fun providePreferencesString(): String = "com.dranero.android.tapwiser.shared"
}
