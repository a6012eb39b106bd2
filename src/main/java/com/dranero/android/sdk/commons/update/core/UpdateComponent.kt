package com.dranero.android.sdk.commons.update.core

import android.content.Context

/**
 * Asks whether the installed app must be updated before it is used, and tells the callback to go
 * on or to close the app. [isForceUpdate] says whether the last check found a forced update.
 */
class UpdateComponent(private val params: UpdateParams, private val context: Context) {

    private var forceUpdate = false

    fun isForceUpdate(): Boolean = forceUpdate

    /** No store update service is reachable from this build, so no update is found. */
    fun checkForUpdates() {
        forceUpdate = false
        params.callback.onContinue()
    }
}
