package sdk.core.foundation.platform.common.security

import android.content.Context
import sdk.core.base.storage.local.preferences.PreferencesStore

/**
 * The preferences file of the session's secrets: user name, password and access token, each in its
 * own slot. Subclasses name the file.
 */
abstract class SecurePreferences(context: Context) : PreferencesStore(context) {

    fun readUserName(): String? = if (contains(USER_NAME)) getString(USER_NAME, "") else null

    fun writeUserName(userName: String) = putString(USER_NAME, userName, true)

    fun readPassword(): String? = if (contains(PASSWORD)) getString(PASSWORD, "") else null

    fun writePassword(password: String) = putString(PASSWORD, password, true)

    fun readAccessToken(): String? = if (contains(ACCESS_TOKEN)) getString(ACCESS_TOKEN, "") else null

    private companion object {
        const val USER_NAME = "TAPUserName"
        const val PASSWORD = "TAPPassword"
        const val ACCESS_TOKEN = "TAPAccessToken"
    }
}
