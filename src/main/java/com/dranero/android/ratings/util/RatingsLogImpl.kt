package com.dranero.android.ratings.util

import com.dranero.android.ratings.util.annotation.Generated
import com.dranero.android.sdk.log.SDKLogs

@Generated
class RatingsLogImpl : RatingsLog {
    override fun logDebug(message: String) {
        SDKLogs.instance.verbose(message)
    }

    override fun logError(message: String) {
        SDKLogs.instance.error(message, Throwable(message))
    }

    override fun logInfo(message: String) {
        SDKLogs.instance.info(message)
    }

    override fun logVerbose(message: String) {
        SDKLogs.instance.debug(message)
    }

    override fun logWarm(message: String) {
        SDKLogs.instance.warn(message)
    }

    override fun logError(throwable: Throwable, message: String) {
        SDKLogs.instance.error(message, throwable)
    }
}
