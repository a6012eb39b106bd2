/*
 * Holds per-user settings in preferences that share their name with EncryptedPrefsHelper: the
 * notification deadline, the chosen locale, the auto-login flag, and one-shot flags that are
 * cleared when read.
 */
package com.dranero.android.tapwiser.app.sharedPreferences

import com.dranero.android.tapwiser.manageAccount.ManageNotificationTimeInterval
import com.dranero.android.tapwiser.util.LocaleHelper2

object UserPrefsHelper : BasePrefsHelper() {

    /** This object, under the name that Java callers reach it by. */
    @JvmField
    val instance = this


    override fun providePreferencesString(): String = "com.dranero.android.tapwiser.loggedIn"

    @JvmStatic
    var notificationDeadline
        get() = getInt("notificationDeadline", 0)
        set(value) {
            putInt("notificationDeadline", value)
        }

    /**
     * Treats the stored int as an index into ManageNotificationTimeInterval's constants. The
     * default 0 picks the first constant, and an out-of-range index is caught and gives null.
     */
    @JvmStatic
    fun getManageNotificationTimeInterval(): ManageNotificationTimeInterval? {
        return try {
            ManageNotificationTimeInterval.values()[notificationDeadline]
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Has no setter here. When nothing is stored, it falls back to LocaleHelper2's locale string,
     * which is worked out again on every read.
     */
    @JvmStatic
    val userChosenLocale: String
        get() {
            val initial = LocaleHelper2.getLocaleString()
            return getString("userChosenLocale", initial)
        }

    @JvmStatic
    var userHandlerAutoLogin
        get() = getBoolean("TAPUserHandlerAutoLoginKey", false)
        set(value) = putBoolean("TAPUserHandlerAutoLoginKey", value)

    /**
     * Returns the stored value, or defaultValue if none is stored, and then stores false, so a
     * true comes back only once.
     */
    private fun consumeBoolean(key: String, defaultValue: Boolean): Boolean {
        return getBoolean(key, defaultValue).also { putBoolean(key, false) }
    }

    @JvmStatic
    fun consumeDisplayWelcomeMessage(): Boolean = consumeBoolean("displayWelcomeMessage", false)

    /**
     * Gives true while the key has never been written, because its default is true. From the next
     * call on it gives false until something stores true.
     */
    @JvmStatic
    fun consumeDeviceHasAtLeastOneSession(): Boolean = consumeBoolean("TAPDeviceHasAtLeastOneSessionKey", true)
}
