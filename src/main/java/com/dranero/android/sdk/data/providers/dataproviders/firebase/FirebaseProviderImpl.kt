package com.dranero.android.sdk.data.providers.dataproviders.firebase

import com.dranero.android.sdk.data.providers.DataProvider
import com.dranero.android.sdk.data.providers.ProviderType
import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Reads typed entries from Firebase Remote Config; each entry is a JSON document.
 */
class FirebaseProviderImpl(
    private val configuration: FirebaseRemoteConfigProviderConfiguration
) : FirebaseProvider, DataProvider {

    private val gson = Gson()

    override fun getProviderType(): ProviderType = ProviderType.FIREBASE_REMOTE_CONFIG

    fun getString(key: String): String = configuration.remoteConfig.getString(key)

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: String, type: Type): T {
        val json = getString(key)
        return (if (json.isBlank()) null else gson.fromJson<T>(json, type)) as T
    }
}
