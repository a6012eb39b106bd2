package com.dranero.android.sdk.data.extentions

import com.dranero.android.sdk.data.core.ManagerProvider
import com.dranero.android.sdk.data.providers.ProviderType
import com.dranero.android.sdk.data.providers.dataproviders.firebase.FirebaseProvider

/** The simple name of the receiver's class, for log tags. */
val Any.TAG: String
    get() = this::class.java.simpleName

/** The registered remote-configuration provider, or null when none is registered. */
fun getFireBaseProvider(): FirebaseProvider? =
    ManagerProvider.getConfiguration().dataProviders
        .firstOrNull { it.providerType == ProviderType.FIREBASE_REMOTE_CONFIG && it is FirebaseProvider }
        as? FirebaseProvider
