package com.dranero.android.sdk.commons.update.core

/**
 * What the update check decides: go on into the app, or close it (a required update was refused).
 */
interface UpdateCallback {
    fun onCloseApp()

    fun onContinue()
}
