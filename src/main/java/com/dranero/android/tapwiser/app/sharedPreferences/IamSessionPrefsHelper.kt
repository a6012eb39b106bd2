/*
 * Keeps three IAM session flags under a preferences name of its own, and each flag reads false
 * until it is set.
 */
package com.dranero.android.tapwiser.app.sharedPreferences

object IamSessionPrefsHelper : BasePrefsHelper() {

    override fun providePreferencesString(): String = "com.dranero.android.tapwiser.iam.session.expired"

    /**
     * Clears the session-expired and attempt-exceeded flags but leaves iamRetryExceeded as it is.
     */
    @JvmStatic
    fun resetIamFlags() {
        iamSessionExpired = false
        iamAttemptExceeded = false
    }

    @JvmStatic
    var iamSessionExpired
        get() = getBoolean("IAM_SESSION_EXPIRED_KEY", false)
        set(value) = putBoolean("IAM_SESSION_EXPIRED_KEY", value)

    @JvmStatic
    var iamAttemptExceeded
        get() = getBoolean("IAM_ATTEMPT_EXCEEDED_KEY", false)
        set(value) = putBoolean("IAM_ATTEMPT_EXCEEDED_KEY", value)

    @JvmStatic
    var iamRetryExceeded
        get() = getBoolean("IAM_RETRY_EXCEEDED_KEY", false)
        set(value) = putBoolean("IAM_RETRY_EXCEEDED_KEY", value)
}
