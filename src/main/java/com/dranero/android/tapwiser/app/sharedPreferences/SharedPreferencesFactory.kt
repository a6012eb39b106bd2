package com.dranero.android.tapwiser.app.sharedPreferences

/**
 * Handed to the app setup (AppSetupImpl), which takes it but reads its preferences through
 * AccountPrefsHelper; it has no members of its own.
 */
class SharedPreferencesFactory
