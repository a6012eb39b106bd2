package com.dranero.android.sdk.data.providers.dataproviders.firebase

import java.lang.reflect.Type

/**
 * Remote configuration as typed values: the entry [key] read as JSON into [type].
 */
interface FirebaseProvider {
    /** The entry as [type]; null when the entry is missing or empty. */
    fun <T> get(key: String, type: Type): T
}
