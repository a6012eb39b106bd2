package com.dranero.android.sdk.data.providers

/**
 * Where a data provider keeps or reads its data.
 */
enum class ProviderType {
    SHARED_PREFERENCES,
    FIREBASE_REMOTE_CONFIG
}
