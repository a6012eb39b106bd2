/*
 * Looks up the registered data provider that reports the Firebase remote config type and is a
 * FirebaseProviderImpl, then reads the insights configuration from it under one fixed key. The
 * result is typed with both endpoint and config parameters. With no such provider it throws rather
 * than returning null, so a URLProvider built with its default argument fails when it is
 * constructed.
 */
package com.dranero.insights.utils

import com.dranero.android.sdk.data.core.ManagerProvider
import com.dranero.android.sdk.data.providers.ProviderType
import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration
import com.dranero.android.sdk.data.providers.dataproviders.firebase.FirebaseProviderImpl
import com.dranero.insights.model.InsightsConfig
import com.dranero.insights.model.InsightsEndpoints
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

internal class FirebaseProvider {

    // Full generic type of the remote configuration, used for Gson deserialization
    private val configType: Type =
        object : TypeToken<EnvironmentConfiguration<InsightsEndpoints, InsightsConfig>>() {}.type

    fun getFirebaseProvider(): EnvironmentConfiguration<InsightsEndpoints, InsightsConfig> {
        // firstOrNull yields null when no provider matches, and the elvis turns that null into a
        // NullPointerException.
        val firebaseProvider: FirebaseProviderImpl =
            ManagerProvider.configuration.dataProviders.firstOrNull { dataProvider ->
                ProviderType.FIREBASE_REMOTE_CONFIG == dataProvider.getProviderType() &&
                        dataProvider is FirebaseProviderImpl
            } as? FirebaseProviderImpl ?: throw NullPointerException("Cannot get Firebase Provider")

        return firebaseProvider.get("insights_configuration", configType)
    }
}
