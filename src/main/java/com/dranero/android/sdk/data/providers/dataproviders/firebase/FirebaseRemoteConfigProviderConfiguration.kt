package com.dranero.android.sdk.data.providers.dataproviders.firebase

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The remote configuration a [FirebaseProviderImpl] reads, and the API environment it was fetched
 * for.
 */
class FirebaseRemoteConfigProviderConfiguration(
    val remoteConfig: FirebaseRemoteConfig,
    val apiName: String?
)
